package vn.fenmelio.velsaren.view.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.view.View
import app.home.HomeScreenData
import app.ui.click.BaseFragment
import binding.HomeBinding
import com.raldenia.rxb.RxBNative
import security.RootCheckData
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Scanner
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.velsaren.model.ItemOutStandingService
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity

class HomeFragment : BaseFragment() {
    private suspend fun openOutstandingServiceAfterDelay(outStandingService: ItemOutStandingService) {
        // The short delay comes first so the service opens only after half a second; the same
        // pattern is used for the order and PIN refresh paths.
        delay(500)
        openOutstandingServiceOf(outStandingService)
    }

    private suspend fun openOrderMedicineAfterDelay() {
        delay(500)
        startActivity(
            Intent(requireContext(), OrderMedicineActivity::class.java)
        )
    }

    private suspend fun refreshPinInfoAfterDelay() {
        delay(500)
        getPinViewModelOf().getPinInfo()
    }

    /**
     * The three-second wait runs before the loading indicator is hidden, and the isAdded check
     * keeps requireContext from throwing if the fragment was detached in the meantime.
     */
    private suspend fun openChatAfterDelay() {
        delay(3000)
        hideLoading()
        if (isAdded) {
            val intent = Intent(requireContext(), ConversationActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Maps a fixed index to one policy or email action; any index outside 0 to 7 falls through to
     * the email action, which is how index 8 is handled.
     */
    private open class ClickDispatcher(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> HeaderVisibilityCallback.onTermsClick(fragment, view)
                1 -> HeaderVisibilityCallback.onInspectionClick(fragment, view)
                2 -> HeaderVisibilityCallback.onShippingClick(fragment, view)
                3 -> HeaderVisibilityCallback.onOperationClick(fragment, view)
                4 -> HeaderVisibilityCallback.onProductInfoClick(fragment, view)
                5 -> HeaderVisibilityCallback.onPrivacyClick(fragment, view)
                6 -> HeaderVisibilityCallback.onPaymentClick(fragment, view)
                7 -> HeaderVisibilityCallback.onReturnClick(fragment, view)
                else -> HeaderVisibilityCallback.onEmailClick(fragment, view)
            }
        }
    }

    private class HeaderVisibilityCallback(
        private val binding: HomeBinding,
        private val screenData: HomeScreenData,
        private val fragment: HomeFragment
    ) : Function1<Boolean, Unit> {
        override fun invoke(open: Boolean) { applyHeaderState(open) }

        /**
         * Passing true hides the promotion, advice and consultant sections and shows the policy
         * links; false restores the two section headers according to whether their data lists are
         * empty.
         */
        private fun applyHeaderState(open: Boolean) {
            if (open) {
                binding.promotionHeader.visibility = View.GONE
                binding.promotionContent.visibility = View.GONE
                binding.recommendHealthConsultant.visibility = View.GONE
                binding.healthAdviceHeader.visibility = View.GONE
                binding.healthAdviceContent.visibility = View.GONE
                binding.consultantContent.visibility = View.GONE
                binding.spotlightHeader.visibility = View.GONE
                binding.policyContainer.visibility = View.VISIBLE

                binding.termsText.paintFlags = binding.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.termsText.setOnClickListener(ClickDispatcher(fragment, 0))
                binding.inspectionText.paintFlags = binding.inspectionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.inspectionText.setOnClickListener(ClickDispatcher(fragment, 1))
                binding.shippingText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.shippingText.setOnClickListener(ClickDispatcher(fragment, 2))
                binding.operationText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.operationText.setOnClickListener(ClickDispatcher(fragment, 3))
                binding.productInfoText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.productInfoText.setOnClickListener(ClickDispatcher(fragment, 4))
                binding.privacyText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.privacyText.setOnClickListener(ClickDispatcher(fragment, 5))
                binding.paymentText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.paymentText.setOnClickListener(ClickDispatcher(fragment, 6))
                binding.returnText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.returnText.setOnClickListener(ClickDispatcher(fragment, 7))
                binding.emailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.emailText.setOnClickListener(ClickDispatcher(fragment, 8))
            } else {
                // A header stays hidden when its list is empty, so an empty section is never shown
                // with no content under it.
                binding.promotionHeader.visibility = if (screenData.getOutStandingServices().isEmpty()) View.GONE else View.VISIBLE
                binding.recommendHealthConsultant.visibility = if (screenData.getHealthAdvice().isEmpty()) View.GONE else View.VISIBLE
            }
        }

        companion object {
            fun onTermsClick(fragment: HomeFragment, view: View) {
                openTermsOfUse(fragment, view)
            }

            fun onInspectionClick(fragment: HomeFragment, view: View) {
                openInspectionPolicy(fragment, view)
            }

            fun onShippingClick(fragment: HomeFragment, view: View) {
                openShippingPolicy(fragment, view)
            }

            fun onOperationClick(fragment: HomeFragment, view: View) {
                openOperationPolicy(fragment, view)
            }

            fun onProductInfoClick(fragment: HomeFragment, view: View) {
                openProductInfo(fragment, view)
            }

            fun onPrivacyClick(fragment: HomeFragment, view: View) {
                openPrivacyPolicy(fragment, view)
            }

            fun onPaymentClick(fragment: HomeFragment, view: View) {
                openPaymentPolicy(fragment, view)
            }

            fun onReturnClick(fragment: HomeFragment, view: View) {
                openReturnPolicy(fragment, view)
            }

            fun onEmailClick(fragment: HomeFragment, view: View) {
                sendEmail(fragment, view)
            }

            private fun openPrivacyPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/chinh-sach-bao-mat")
            }

            private fun openReturnPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/chinh-sach-doi-tra-hang-va-hoan-tien")
            }

            private fun openOperationPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/chinh-sach-hoat-dong-va-quy-dinh-chung-tai-app")
            }

            private fun openInspectionPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/chinh-sach-kiem-hang")
            }

            private fun openShippingPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/chinh-sach-van-chuyen")
            }

            private fun openPaymentPolicy(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/quy-dinh-va-hinh-thuc-thanh-toan")
            }

            private fun openProductInfo(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/thong-tin-san-pham")
            }

            private fun openTermsOfUse(fragment: HomeFragment, view: View) {
                fragment.openUrlOf("https://portal.example/thong-tin-ve-dieu-kien-giao-dich-chung")
            }

            private fun sendEmail(fragment: HomeFragment, view: View) {
                // ACTION_SEND with a plain text type and only a recipient extra lets the user pick
                // any app that can send mail; the chooser is always shown.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@portal.example"))
                fragment.startActivity(Intent.createChooser(intent, "Send Email"))
            }
        }
    }

    /**
     * These handlers discard the error on purpose, so a failure passed to them leaves the screen
     * unchanged.
     */
    private object IgnoreErrorLambdaOne : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }
    private object IgnoreErrorLambdaTwo : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }
    private object IgnoreErrorLambdaThree : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }

    /**
     * Runs the checks off the main thread because several of them start external processes and
     * read their output.
     */
    class RootDetectionThread(private val context: Context) : Thread() {
        override fun run() {

            val props = arrayOf(
                Build.MANUFACTURER,
                Build.MODEL,
                Build.DEVICE,
                Build.HARDWARE,
                "production"
            )

            // The device description is handed to the native reporter only when some check is
            // positive; otherwise the thread ends without side effects.
            if(shouldReport()){
                RxBNative().k(props)
            }
        }

        /**
         * The checks run in order and stop at the first positive result, so the later, costlier
         * checks that start processes only run when the earlier ones find nothing.
         */
        private fun shouldReport() : Boolean {
            val pm = context.packageManager
            // Listed packages installed
            if (isAnyInstalled(pm, packageNames())) return true
            if (isAnyInstalled(pm, appNames())) return true
            // Binary present in one of the search paths
            if (binaryFilePresent()) return true
            // System properties with flagged values
            if (flaggedPropertySet()) return true
            // Writable mount on a listed device
            if (writableMount()) return true
            // Build tags
            if (Build.TAGS?.contains(String(byteArrayOf(116, 101, 115, 116, 45, 107, 101, 121, 115))) == true) return true
            // Binary resolvable through "which"
            if (binaryOnPath()) return true
            // Native check, only when the native library is loaded
            if (nativeRootDetected()) return true
            // Marker file in one of the search paths
            if (markerFilePresent()) return true
            return false
        }

        /**
         * Every name is probed even after a match; the result is true when at least one package is
         * installed, and false for an empty list.
         */
        private fun isAnyInstalled(pm: PackageManager, names: Array<String>): Boolean {
            var found = false
            for (n in names) {
                try {
                    pm.getPackageInfo(n, 0)
                    found = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed
                }
            }
            return found
        }

        private fun packageNames(): Array<String> {
            // The decoded names are built once from the byte data and cached in RootCheckData, so
            // later calls reuse the same array.
            if (RootCheckData.packageNames == null) {
                val data = RootCheckData.packageNamesBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.packageNames = array
            }
            return RootCheckData.packageNames!!
        }

        private fun appNames(): Array<String> {
            if (RootCheckData.appNames == null) {
                val data = RootCheckData.appNamesBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.appNames = array
            }
            return RootCheckData.appNames!!
        }

        private fun binaryPaths(): Array<String> {
            if (RootCheckData.binaryPaths == null) {
                val data = RootCheckData.binaryPathBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.binaryPaths = array
            }
            return RootCheckData.binaryPaths!!
        }

        private fun binaryFilePresent(): Boolean {
            val binary = RootCheckData.binaryName
            return RootCheckData.searchPaths().any { File(it, binary).exists() }
        }

        private fun flaggedPropertySet(): Boolean {
            val expected = mapOf(
                String(byteArrayOf(114, 111, 46, 100, 101, 98, 117, 103, 103, 97, 98, 108, 101)) to "1",
                String(byteArrayOf(114, 111, 46, 115, 101, 99, 117, 114, 101)) to "0"
            )
            val command = String(byteArrayOf(103, 101, 116, 112, 114, 111, 112))
            val lines = commandLines(command) ?: return false
            // A property is flagged only when one output line contains both the key and its
            // bracketed value, for example a value of "1" must appear as "[1]".
            return expected.any { (key, value) ->
                lines.any { line -> line.contains(key) && line.contains("[$value]") }
            }
        }

        private fun writableMount(): Boolean {
            val cmd = String(byteArrayOf(109, 111, 117, 110, 116))
            val lines = commandLines(cmd) ?: return false
            val newer = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M
            for (line in lines) {
                val parts = line.split(" ")
                // Mount output has at least six space-separated fields on releases after M and at
                // least four on older ones; shorter lines are skipped so the indexing below cannot
                // go out of range.
                if (if (newer) parts.size < 6 else parts.size < 4) continue
                val device: String
                val accessProps: String
                // The device and the access options sit in different columns depending on the
                // release, so the indices follow the same version split as the length check.
                if (newer) {
                    device = parts[2]
                    accessProps = parts[5]
                } else {
                    device = parts[1]
                    accessProps = parts[3]
                }
                // The device column is compared against the cached binary path list, ignoring
                // case; mounts on any other device are never reported.
                if (binaryPaths().any { device.equals(it, ignoreCase = true) }) {
                    var props = accessProps
                    // On newer releases the options are wrapped in parentheses, as in
                    // "(rw,seclabel)", which are stripped before splitting on commas.
                    if (newer) props = props.replace("(", "").replace(")", "")
                    // Only an exact "rw" option counts, case-insensitively; a token that merely
                    // contains "rw" does not match.
                    if (props.split(",").any { it.equals("rw", ignoreCase = true) }) return true
                }
            }
            return false
        }

        /**
         * Runs a command and returns its output as lines, or null when it cannot be started or
         * prints nothing; callers treat null as "not flagged".
         */
        private fun commandLines(command: String): List<String>? {
            return try {
                val stream = Runtime.getRuntime().exec(command).inputStream ?: return null
                // The "\A" delimiter makes the Scanner return the whole stream as one token, which
                // is then split into lines; empty output throws NoSuchElementException and yields
                // null.
                Scanner(stream).useDelimiter("\\A").next().split("\n")
            } catch (e: IOException) {
                null
            } catch (e: NoSuchElementException) {
                null
            }
        }

        private fun binaryOnPath(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("which", RootCheckData.binaryName))
                // Any first line of output is taken as proof that the binary resolves on PATH; no
                // output means not found.
                val found = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                found
            } catch (t: Throwable) {
                false
            } finally {
                // The process is destroyed on every path, including the success path, so no child
                // process outlives the check.
                process?.destroy()
            }
        }

        private fun nativeRootDetected(): Boolean {
            // Skips the native call when the library flag is false, and an UnsatisfiedLinkError
            // below is also treated as not detected.
            if (!RxBNative.a) return false
            val paths = RootCheckData.searchPaths()
            // Each search path is concatenated directly with the binary name, so the entries are
            // expected to end with a separator.
            val array = Array(paths.size) { i -> paths[i] + RootCheckData.binaryName }
            val rbn = RxBNative()
            return try {
                rbn.s(false)
                // Any count above zero from the native check is reported as detected.
                rbn.c(array) > 0
            } catch (e: UnsatisfiedLinkError) {
                false
            }
        }

        private fun markerFilePresent(): Boolean {
            val name = String(byteArrayOf(109, 97, 103, 105, 115, 107))
            return RootCheckData.searchPaths().any { File(it, name).exists() }
        }
    }
}
