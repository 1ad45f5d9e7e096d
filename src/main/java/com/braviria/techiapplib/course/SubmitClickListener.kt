/*
 * Submit handler for AddPDFSetActivity that chooses between uploading and saving.
 */
package com.braviria.techiapplib.course

import android.view.View

internal class SubmitClickListener(private val activity: AddPDFSetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With an existing model, a chosen pdfUri triggers an upload under the model's id.
        // Otherwise the model's image_url and id are saved directly. Without a model, the upload
        // runs with a null id.
        if(activity.pdfSetModel!=null) {
        if(activity.pdfUri!=null){
            activity.upload(activity.pdfSetModel?.id)
        }else {
            activity.updateDataToFirebase(activity.pdfSetModel!!.image_url, activity.pdfSetModel!!.id)
        }
    }else{
            activity.upload(null)
    }
    }

}
