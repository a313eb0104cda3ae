/*
 * Callbacks that ServiceViewHolder fires for a card tap and for a booking tap.
 */
package app.divider;

import vn.fenmelio.velsaren.model.Service;

public interface ServiceActionListener {
   void onServiceClick(Service service);

   void onBookClick(Service service);
}
