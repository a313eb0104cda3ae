/*
 * Function1 callback that writes the outcomes of relationship requests into
 * CustomerRelativeViewModel's LiveData. The action code decides both the value's expected type and
 * the target field. Actions 0 and 2 take a List and share handleList, 1 takes a Relationship
 * array, 3 takes a CustomerRelationship, and any other action takes a Throwable. Success branches
 * clear the loading flag before publishing.
 */
package app.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.Relationship;

public final class RelationshipCallback
        extends Lambda
        implements Function1 {
    public final int action;
    public final CustomerRelativeViewModel viewModel;

    public RelationshipCallback(CustomerRelativeViewModel viewModel, int action) {
        super(1);
        this.action = action;
        this.viewModel = viewModel;
    }

    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        CustomerRelativeViewModel model = this.viewModel;
        switch (this.action) {
            case 0:
                this.handleList((List) value);
                break;
            case 1: {
                Relationship[] relationships = (Relationship[]) value;
                model.getLoading().setValue(false);
                model.errorLive.setValue(relationships);
                break;
            }
            case 2:
                this.handleList((List) value);
                break;
            case 3: {
                CustomerRelationship relationship = (CustomerRelationship) value;
                model.getLoading().setValue(false);
                model.sessionLive.setValue(relationship);
                break;
            }
            default: {
                Throwable e = (Throwable) value;
                // A NetException clears loading and goes to statusLive. Any other Throwable is
                // null-checked and passed to setErrorResult, and this branch does not touch
                // loading itself.
                if (e instanceof NetException) {
                    model.getLoading().setValue(false);
                    model.statusLive.setValue(e);
                } else {
                    Intrinsics.checkNotNullExpressionValue(e, "it");
                    model.setErrorResult(e);
                }
            }
        }

        return unit;
    }

    /**
     * Action 0 publishes to resultLive; any other action, which from invoke means 2, publishes to
     * the inherited getResult().
     */
    public final void handleList(List it) {
        switch (this.action) {
            case 0:
                this.viewModel.getLoading().setValue(false);
                this.viewModel.resultLive.setValue(it);
                break;
            default:
                this.viewModel.getLoading().setValue(false);
                this.viewModel.getResult().setValue(it);
        }

    }
}
