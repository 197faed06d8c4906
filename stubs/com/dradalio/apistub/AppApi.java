package com.dradalio.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AppHttpService's journal calls: the journals of a year and one journal by id, from the seed's
 * "journals" (each with its year, e.g. "2025年", and isShow 1 or 0, which the app filters on).
 * Each journal's file is served under {@link #JOURNAL_FOLDER} by its name (journal.base.url), as
 * long as its fileSize: a one-page PDF for a .pdf, else its name repeated.
 */
final class AppApi {

    /** The folder of the journals' files, which journal.base.url names. */
    static final String JOURNAL_FOLDER = "journal/";

    private AppApi() {
    }

    static void register(ApiServer server) {
        for (JsonElement element : server.getStore().seed("journals").getAsJsonArray()) {
            JsonObject journal = element.getAsJsonObject();
            String file = journal.get("file").getAsString();
            server.getStore().putFileAt(JOURNAL_FOLDER + file, file.endsWith(".pdf")
                    ? pdf("Journal " + journal.get("id").getAsString(), journal.get("fileSize").getAsInt())
                    : ProductApi.attachment(journal));
        }
        server.on("periodical/query_periodical_list", AppApi::queryJournalList);
        server.on("periodical/query_periodical_info", AppApi::queryJournalInfo);
    }

    /**
     * The journals whose year starts with the one sent ("year", e.g. "2025"), hidden ones too.
     */
    private static Object queryJournalList(ApiRequest request) throws ApiError {
        String year = request.required("year");
        List<JsonElement> journals = new ArrayList<>();
        for (JsonElement journal : request.getStore().seed("journals").getAsJsonArray()) {
            if (journal.getAsJsonObject().get("year").getAsString().startsWith(year)) {
                journals.add(journal);
            }
        }
        return journals;
    }

    private static Object queryJournalInfo(ApiRequest request) throws ApiError {
        String id = request.required("id");
        for (JsonElement journal : request.getStore().seed("journals").getAsJsonArray()) {
            JsonObject object = journal.getAsJsonObject();
            if (object.get("id").getAsString().equals(id)) {
                return object;
            }
        }
        throw new ApiError("期刊不存在");
    }

    /**
     * A one-page PDF showing the text, filled up to size by a comment before its startxref.
     */
    private static byte[] pdf(String text, int size) {
        String content = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        String end = "startxref\n" + pdf.length() + "\n%%EOF\n";
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n");
        int fill = size - pdf.length() - end.length();
        if (fill > 1) {
            pdf.append('%').append(" ".repeat(fill - 2)).append('\n');
        }
        return pdf.append(end).toString().getBytes(StandardCharsets.US_ASCII);
    }
}
