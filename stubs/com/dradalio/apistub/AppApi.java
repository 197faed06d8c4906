package com.dradalio.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * AppHttpService's journal calls: the journals of a year and one journal by id, from the seed's
 * "journals" (each with its year, e.g. "2025年", and isShow 1 or 0, which the app filters on).
 */
final class AppApi {

    private AppApi() {
    }

    static void register(ApiServer server) {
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
}
