package com.fenriria.nepalpolice.utils.permission_helpers.req_codes;

/**
 * Request codes for permission requests and activity results. Each code is distinct and fits in
 * the 16 bits that fragments and permission requests allow.
 */
public enum RequestCodes {
    CREATE_CSV_FILE(101),
    CHOOSE_AUDIO_FROM_RECORDER(102),
    CHOOSE_AUDIO_FROM_STORAGE(103),
    CHOOSE_IMAGE_FROM_GALLERY(104),
    CHOOSE_VIDEO_FROM_GALLERY(105),
    CAPTURE_IMAGE_FROM_CAMERA(106),
    CAPTURE_VIDEO_FROM_CAMERA(107),
    PUBLIC_EYE(108),
    PANIC_MODE(109),
    EMERGENCY_NUMBERS(110),
    ASSIGNED_INCIDENT_DETAILS(111),
    REPORT_INCIDENT(112),
    NEARBY_POLICE_STATIONS(113),
    LOCATION_PERMISSION(114),
    STORAGE_PERMISSIONS(115),
    READ_PHONE_STATE(116),
    E_COMPLAINT(117),
    CIRCULAR(118),
    IN_APP_UPDATE(119),
    GPS_TRACKER(120);

    private final int code;

    RequestCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
