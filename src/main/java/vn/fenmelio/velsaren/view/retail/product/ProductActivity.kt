/*
 * Hosts ProductFragment and passes the launching intent's extras to it unchanged as its arguments.
 * newIntent builds those extras.
 */
package vn.fenmelio.velsaren.view.retail.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts ProductFragment; the intent extras are its arguments (key_search, categoryId, autoSearch, from). */
class ProductActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the fragment with its
        // arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ProductFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** serviceScreenId is the product the list opens on (dynamic links); -1 for none. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context, keySearch: String?, serviceScreenId: Int = -1, categoryId: Int = -1
        ): Intent = Intent(context, ProductActivity::class.java)
            .putExtra("key_search", keySearch ?: "")
            .putExtra("autoSearch", !keySearch.isNullOrEmpty())
            .putExtra("productId", serviceScreenId)
            .putExtra("categoryId", categoryId)

        /** newIntent under the name Java callers use (through createIntent$default). */
        fun createIntent(
            context: Context, keySearch: String?, serviceScreenId: Int = -1, categoryId: Int = -1
        ): Intent = newIntent(context, keySearch, serviceScreenId, categoryId)
    }
}
