/*
 * Builds string parameter maps for list requests: getAllDataMap supplies the paging keys rows=600
 * and page=1, and each other method starts from a fresh copy of those keys and adds a typeCode
 * and, in five of the seven, a flag. Each call returns a new HashMap, so callers can add or
 * overwrite keys without affecting later calls.
 */
package com.belmeria.core.utils;

import java.util.HashMap;

public class ParamsMapUtils {

    public static HashMap<String, String> getAllDataMap() {
        HashMap<String, String> map = new HashMap<>();
        // Page 1 with 600 rows asks for up to 600 records in a single request.
        map.put("rows", "600");
        map.put("page", "1");

        return map;
    }

    public static HashMap<String, String> getGradeListMap() {
        // Example result: {rows=600, page=1, typeCode=CAMPUS_TYPE, flag=1}; getGradeTypeMap
        // differs only by flag=2.
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "CAMPUS_TYPE");
        map.put("flag", "1");
        return map;
    }

    public static HashMap<String, String> getGradeTypeMap() {
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "CAMPUS_TYPE");
        map.put("flag", "2");
        return map;
    }

    public static HashMap<String, String> getAttenStatusMap() {
        HashMap<String, String> map = getAllDataMap();
        // No flag key is added here, unlike the campus, exam, format and purpose maps.
        map.put("typeCode", "ATTENDANCE_STATUS");
        return map;
    }

    public static HashMap<String, String> getThanStatusMap() {
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "THAN_STATUS");
        return map;
    }

    public static HashMap<String, String> getGradeExaminationTypeMap() {
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "EXAM_TYPE");
        map.put("flag", "2");
        return map;
    }

    public static HashMap<String, String> getFormatTypeMap() {
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "FORMAT_TYPE");
        map.put("flag", "2");
        return map;
    }

    public static HashMap<String, String> getPurposeTypeMap() {
        HashMap<String, String> map = getAllDataMap();
        map.put("typeCode", "PURPOSE_TYPE");
        map.put("flag", "2");
        return map;
    }

}
