package contract;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Common base of the app's activity result contracts; subclasses give the input and output types
 * (or extend it raw and take Object).
 */
public abstract class ResultContract<I, O> extends ActivityResultContract<I, O> {
}
