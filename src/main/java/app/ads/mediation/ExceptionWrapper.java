package app.ads.mediation;

import android.os.RemoteException;

/**
 * Turns whatever a mediation adapter throws into the RemoteException the ads SDK's binder calls declare.
 */
public final class ExceptionWrapper {
  private ExceptionWrapper() {
  }

  public static RemoteException wrap(String message, Throwable t) {
    RemoteException e = new RemoteException(message);
    e.initCause(t);
    return e;
  }
}
