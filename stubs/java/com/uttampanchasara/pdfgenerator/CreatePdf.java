// Stand-in for pdfgenerator (not served): writes the HTML's text as a plain Helvetica PDF (Latin-1, no images); openPrintDialog and setContentBaseUrl are ignored.
package com.uttampanchasara.pdfgenerator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CreatePdf {

    private static final float MARGIN = 40f;
    private static final float FONT_SIZE = 10f;
    private static final float LEADING = 14f;

    private String pdfName;
    private String content;
    private String filePath;
    private PrintAttributes.MediaSize pageSize = PrintAttributes.MediaSize.ISO_A4;
    private PdfCallbackListener callbackListener;

    public CreatePdf(Context context) {
    }

    public interface PdfCallbackListener {

        void onFailure(String errorMsg);

        void onSuccess(String filePath);
    }

    public CreatePdf setPdfName(String pdfName) {
        this.pdfName = pdfName;
        return this;
    }

    public CreatePdf openPrintDialog(boolean open) {
        return this;
    }

    public CreatePdf setContentBaseUrl(String baseUrl) {
        return this;
    }

    public CreatePdf setPageSize(PrintAttributes.MediaSize pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CreatePdf setContent(String content) {
        this.content = content;
        return this;
    }

    public CreatePdf setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public CreatePdf setCallbackListener(PdfCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * The file is written at once on the calling thread, and only the callback is posted to the
     * main thread. The library lays the HTML out in a WebView before it calls back.
     */
    public void create() {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(filePath, pdfName + ".pdf");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(render(Html.fromHtml(content).toString()));
        } catch (Exception e) {
            file.delete();
            main.post(() -> callbackListener.onFailure(String.valueOf(e.getMessage())));
            return;
        }
        main.post(() -> callbackListener.onSuccess(file.getAbsolutePath()));
    }

    private byte[] render(String text) throws IOException {
        float width = pageSize.getWidthMils() * 72f / 1000f;
        float height = pageSize.getHeightMils() * 72f / 1000f;
        // Line width is estimated at 0.55 × font size per character rather than measured. For A4,
        // 8267 mils gives 595.2 pt, and (595.2 − 80) / 5.5 gives 93 characters per line. For the
        // height, 841.8 pt gives (841.8 − 80) / 14 = 54 lines per page.
        int perLine = (int) ((width - 2 * MARGIN) / (FONT_SIZE * 0.55f));
        int perPage = (int) ((height - 2 * MARGIN) / LEADING);

        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String rest = paragraph.replaceAll("[\\s\\u00a0\\ufffc]+", " ").trim();
            do {
                int cut = rest.length() <= perLine ? rest.length() : rest.lastIndexOf(' ', perLine);
                if (cut <= 0) cut = Math.min(perLine, rest.length());
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            } while (!rest.isEmpty());
        }

        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        addObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        addObject(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder stream = new StringBuilder("BT /F1 " + FONT_SIZE + " Tf " + LEADING + " TL "
                    + MARGIN + " " + (height - MARGIN - FONT_SIZE) + " Td\n");
            for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage))) {
                stream.append('(').append(escape(line)).append(") Tj T*\n");
            }
            stream.append("ET");
            addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            addObject(pdf, offsets, "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        int xref = pdf.size();
        StringBuilder trailer = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            trailer.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        trailer.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(pdf, trailer.toString());
        return pdf.toByteArray();
    }

    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String escape(String line) {
        StringBuilder escaped = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') escaped.append('\\');
            // Characters above 0xFF and control characters print as '?', so text outside Latin-1
            // is lost, where a WebView rendering would show it.
            escaped.append(c < 0x20 || c > 0xff ? '?' : c);
        }
        return escaped.toString();
    }
}
