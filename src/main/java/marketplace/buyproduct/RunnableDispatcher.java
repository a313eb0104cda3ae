/*
 * Runs one of two BookingSummary.RunnableActions tasks for the stored summary, chosen by the kind
 * number set at construction.
 */
package marketplace.buyproduct;

public final class RunnableDispatcher implements Runnable
{

    public final int         kind;
    public final BookingSummary owner;

    public RunnableDispatcher(BookingSummary dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void run()
    {
        // Kind 0 runs runPrimaryTask; any other value runs runSecondaryTask.
        switch (kind)
        {
        case 0: // '\0'
            BookingSummary.RunnableActions.runPrimaryTask(owner);
            return;
        }
        BookingSummary.RunnableActions.runSecondaryTask(owner);
    }
}
