/*
 * Routes a tap on a service row to one of ServiceAdapter's dispatch methods. The method is chosen
 * by an integer code fixed at construction, and ServiceAdapter.onCreateViewHolder creates one
 * listener per clickable view, with codes 0 to 4. The adapter and holder are kept so the handler
 * can look up the row's current item at tap time.
 */
package app.doctor.department;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {

    public final int action;

    public final ServiceAdapter adapter;

    public final ServiceItemViewHolder holder;

    public ContactClickListener(ServiceAdapter serviceAdapter,
            ServiceItemViewHolder serviceItemViewHolder,
            int actionId) {
        this.action = actionId;
        this.adapter = serviceAdapter;
        this.holder = serviceItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0 is avatar, 1 name, 2 chat and 3 call. Any other value, including 4, goes to the video
        // handler, so the codes must stay in step with those set in ServiceAdapter.
        switch (this.action) {
            case 0: {
                adapter.dispatchAvatarClick(this.adapter, this.holder, view);
                break;
            }

            case 1: {
                adapter.dispatchNameClick(this.adapter, this.holder, view);
                break;
            }

            case 2: {
                adapter.dispatchChatClick(this.adapter, this.holder, view);
                break;
            }

            case 3: {
                adapter.dispatchCallClick(this.adapter, this.holder, view);
                break;
            }

            default: {
                adapter.dispatchVideoClick(this.adapter, this.holder, view);
                break;
            }


        }
    }

}
