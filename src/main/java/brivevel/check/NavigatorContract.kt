/*
 * Turns the result code and the invId extra that the check screen returns into one
 * ActivityResultData. Whoever registers this contract therefore gets a typed outcome. The input is
 * Unit because the intent it builds carries no extras.
 */
package brivevel.check

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens CheckBriveVelActivity: OK with an invoice id is Success, OK without one means no request
 * yet (RegisterRequired), anything else (the check failed or was left) is Failure.
 */
class NavigatorContract : ActivityResultContract<Unit, ActivityResultData>() {
    // Named rather than referenced, so the contract does not depend on the screen's class.
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent().setClassName(context, "vn.fenmelio.velsaren.view.brivevel.check.CheckBriveVelActivity")

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResultData {
        if (resultCode != Activity.RESULT_OK) return ActivityResultData.Failure
        // With RESULT_OK, a null intent or an absent extra both read as 0 and give
        // RegisterRequired, while an extra of 42 gives Success(42).
        val invId = intent?.getLongExtra("invId", 0L) ?: 0L
        return if (invId != 0L) ActivityResultData.Success(invId) else ActivityResultData.RegisterRequired
    }
}
