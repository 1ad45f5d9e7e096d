// Stand-in for kotlinx.android.synthetic (no plugin for Kotlin 2): the activity_admin_add_cat views AddPDFCatActivity uses.
package kotlinx.android.synthetic.main.activity_admin_add_cat

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.braviria.techiapplib.R

/**
 * Each read repeats findViewById; the real synthetic properties cache found views per activity.
 */
val Activity.ivDelete: View
    get() = findViewById(R.id.ivDelete)

val Activity.btnImage: View
    get() = findViewById(R.id.btnImage)

val Activity.btnAddPdf: View
    get() = findViewById(R.id.btnAddPdf)

val Activity.spinnerTest: Spinner
    get() = findViewById(R.id.spinnerTest)

val Activity.inputPdfTitle: EditText
    get() = findViewById(R.id.inputPdfTitle)

val Activity.inputPdfSubTitle: EditText
    get() = findViewById(R.id.inputPdfSubTitle)

val Activity.inputOrderBy: EditText
    get() = findViewById(R.id.inputOrderBy)

val Activity.switchEnable: CompoundButton
    get() = findViewById(R.id.switchEnable)
