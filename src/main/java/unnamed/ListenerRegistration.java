/*
 * Immutable pair tying a StatusListener to the MessageUploadTask it belongs to.
 */
package unnamed;

import com.milatro.listener.StatusListener;

public final class ListenerRegistration {
   public final MessageUploadTask owner;
   public final StatusListener listener;

   public ListenerRegistration(MessageUploadTask owner, StatusListener listener) {
      this.owner = owner;
      this.listener = listener;
   }
}
