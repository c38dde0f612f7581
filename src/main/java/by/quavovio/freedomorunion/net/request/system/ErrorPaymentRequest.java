/*
 * Request body for reporting a failed payment. Gson writes the two string fields under the keys
 * "payment" and "who_error", together with whatever BaseRequest itself contributes.
 */
package by.quavovio.freedomorunion.net.request.system;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorPaymentRequest extends BaseRequest {
    @Expose
    @SerializedName("payment")
    private String payment;
    /**
     * The Java name is camel case, but the wire key keeps the underscore, so renaming the field
     * leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("who_error")
    private String whoError;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getWhoError() {
        return whoError;
    }

    public void setWhoError(String whoError) {
        this.whoError = whoError;
    }
}
