/*
 * Shows the MRP and discount fields while the price switch is checked, and removes them from the
 * layout when it is unchecked.
 */
package com.braviria.techiapplib.course

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.textfield.TextInputEditText
import com.braviria.techiapplib.R

internal class PriceToggleListener(private val activity: AddPDFSetActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Both views are looked up again on every toggle. The activity's current layout must
            // contain both ids, or the lookup yields null and setting visibility throws.
            activity.findViewById<TextInputEditText>(R.id.inputMRP).visibility = View.VISIBLE
            activity.findViewById<TextInputEditText>(R.id.inputPriceDiscount).visibility =
                View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden fields take up no space and the form
            // closes up around them.
            activity.findViewById<TextInputEditText>(R.id.inputMRP).visibility = View.GONE
            activity.findViewById<TextInputEditText>(R.id.inputPriceDiscount).visibility =
                View.GONE
        }
    }
}
