// Stand-in for RxPaparazzo 2 (com.miguelbcr.ui.rx_paparazzo2.entities): what a pick gave the screen
// that asked (T); data is null when nothing was picked.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {

    private final D data;

    public Response(D data) {
        this.data = data;
    }

    public D data() {
        return data;
    }
}
