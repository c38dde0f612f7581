/*
 * Relays turn and wait events from wherever they arrive to the one listener registered on the
 * singleton. Any event that fires while no listener is set is dropped. Calling setListener
 * replaces the previous listener, and passing null detaches it.
 */
package by.quavovio.freedomorunion.util.game;

import by.quavovio.freedomorunion.net.gcm.Data;

public class TurnUtil {

    private static TurnUtil instance;

    public static TurnUtil getInstance() {
        if (instance == null) {
            synchronized (TurnUtil.class) {
                if (instance == null) {
                    instance = new TurnUtil();
                }
            }
        }

        return instance;
    }

    private TurnListener listener;

    public void onTurn(Data data) {
        if(listener != null) {
            listener.onTurn(data);
        }
    }

    public void onWait() {
        if(listener != null) {
            listener.onWait();
        }
    }

    public void setListener(TurnListener listener) {
        this.listener = listener;
    }

    public interface TurnListener {
        void onTurn(Data data);
        void onWait();
    }
}
