/*
 * Receives the outcome of PDF generation for the test screen and, on success or failure, shows a
 * short toast and then dismisses the progress dialog.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import com.uttampanchasara.pdfgenerator.CreatePdf;

import org.jetbrains.annotations.NotNull;

 class PdfResultListener implements CreatePdf.PdfCallbackListener {
        TestActivity activity;
        PdfResultListener(TestActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onFailure(@NotNull String error) {
            // Both callbacks end the progress dialog, so it does not stay open whichever way
            // generation reports back.
            activity.showToast("PDF Fail");
            activity.dismissProgressDialog();
        }

        @Override
        public void onSuccess(@NotNull String filePath) {
            activity.showToast("PDF Success");
            activity.dismissProgressDialog();
        }
    }
