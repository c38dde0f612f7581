/*
 * ObjectBox entity and Gson model for an IiCard entry: a local long key plus two nullable server
 * integers, serverId read from "_id" and idOld read from "id_old".
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class IiCard {

    @Expose
    @Id
    long id;
    @Expose
    @SerializedName("_id")
    private Integer serverId;
    @Expose
    @SerializedName("id_old")
    private Integer idOld;

    /**
     * @return The idOld
     */
    public Integer getIdOld() {
        return idOld;
    }

    /**
     * @param idOld The id_old
     */
    public void setIdOld(Integer idOld) {
        this.idOld = idOld;
    }

    /**
     * @return The serverId
     */
    public Integer getServerId() {
        return serverId;
    }

    /**
     * @param serverId The _id
     */
    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    /**
     * Boxes the primitive key, so the result is never null.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
