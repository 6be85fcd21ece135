/*
 * Holds fixed sample payloads as read-only string constants: JSON text shaped like personnel
 * records (education, relatives, awards, training, service and profile), a filler paragraph, and
 * two long strings in the Base64 alphabet. Nothing here is computed or changed at run time, so
 * callers can read any member in any order and share it across threads. Every member except the
 * profile one is a const val, which the compiler copies into each use site. The profile text is a
 * plain val read from the object's single instance. The JSON follows the same conventions
 * throughout: numbers, ids and flags are written as quoted strings, and missing values are
 * explicit nulls rather than absent keys.
 */
package com.fenriria.nepalpolice.utils.constants

/**
 * A Kotlin object has one instance, created on first access; only the non-const profile member is
 * read through it, because const members are resolved at compile time.
 */
public object StaticResponseValues {


    /**
     * One bare JSON object with no surrounding array or envelope. Each piece is a literal joined
     * with +, and the compiler folds the pieces into one constant; the \n escapes and leading
     * spaces only add whitespace, which JSON parsing ignores. Numeric-looking values such as rnum,
     * marks_obtained and percentage are quoted strings, and grade and cgpa are null. A type mapped
     * from this text therefore needs string fields for the former and nullable fields for the
     * latter two keys.
     */
    const val PMIS_EDUCATION = "{\n" +
            "            \"rnum\": \"4\",\n" +
            "            \"name_np\": \"सुचना प्रविधि विज्ञानमा स्नातकोत्तर\",\n" +
            "            \"name_en\": \"Master of Science in Information Technology\",\n" +
            "            \"faculty_name\": \"विज्ञान तथा प्रविधि\",\n" +
            "            \"institute_name_np\": \"SIKKIM MANIPAL UNIVERSITY\",\n" +
            "            \"institute_name_en\": \"Sikkim Manipal University\",\n" +
            "            \"completed_date_bs\": \"2067/10/18\",\n" +
            "            \"grade\": null,\n" +
            "            \"marks_obtained\": \"1209\",\n" +
            "            \"personnel_education_id\": \"118573\",\n" +
            "            \"institute_id\": \"15982\",\n" +
            "            \"cgpa\": null,\n" +
            "            \"completed_date_ad\": \"2011/02/01\",\n" +
            "            \"faculty_id\": \"141\",\n" +
            "            \"percentage\": \"77.65\",\n" +
            "            \"division\": \"4\",\n" +
            "            \"is_verified\": \"0\",\n" +
            "            \"division_code\": \"DST\",\n" +
            "            \"division_name\": \"सर्वोत्तम\",\n" +
            "            \"country_name_np\": \"भारत\"\n" +
            "        }"

    /**
     * An object whose family_members array holds eight entries, each with the same six keys, plus
     * an empty wished_person array, so a reader of this sample must cope with a zero-length list.
     * The array order is not rnum order: index 0 has rnum "2" and index 4 has rnum "8". Sorting by
     * rnum as text gives "1" first and "8" last, which matches numeric order here only because
     * every value is one digit. A "10" would sort between "1" and "2".
     */
    const val PMIS_RELATIVES = "{\n" +
            "        \"family_members\": [\n" +
            "            {\n" +
            "                \"rnum\": \"2\",\n" +
            "                \"name_np\": \"गोपाल नाथ थापा\",\n" +
            "                \"name_en\": \"Gopal Nath Thapa\",\n" +
            "                \"nata\": \"हजुरबुबा\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"1\",\n" +
            "                \"name_np\": \"कृष्ण नाथ थापा\",\n" +
            "                \"name_en\": \"Krishna Nath Thapa\",\n" +
            "                \"nata\": \"बुबा\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"4\",\n" +
            "                \"name_np\": \"सीता माया थापा\",\n" +
            "                \"name_en\": \"Sita Maya Thapa\",\n" +
            "                \"nata\": \"आमा\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"3\",\n" +
            "                \"name_np\": \"गीता माया थापा\",\n" +
            "                \"name_en\": \"Gita Maya Thapa\",\n" +
            "                \"nata\": \"पत्नी\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"8\",\n" +
            "                \"name_np\": \"राम बहादुर थापा\",\n" +
            "                \"name_en\": \"Ram Bahadur Thapa\",\n" +
            "                \"nata\": \"दाजु\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"5\",\n" +
            "                \"name_np\": \"श्याम बहादुर थापा\",\n" +
            "                \"name_en\": \"Shyam Bahadur Thapa\",\n" +
            "                \"nata\": \"भाई\",\n" +
            "                \"occupation\": \"व्यापार\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"6\",\n" +
            "                \"name_np\": \"लक्ष्मी माया थापा\",\n" +
            "                \"name_en\": \"Laxmi Maya Thapa\",\n" +
            "                \"nata\": \"दिदी\",\n" +
            "                \"occupation\": \"गृहिणी\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"rnum\": \"7\",\n" +
            "                \"name_np\": \"राधा माया थापा\",\n" +
            "                \"name_en\": \"Radha Maya Thapa\",\n" +
            "                \"nata\": \"बहिनी\",\n" +
            "                \"occupation\": \"गृहिणी\",\n" +
            "                \"religion\": \"हिन्दु\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"wished_person\": []\n" +
            "    }"

    /**
     * A single award object in which twelve of its thirty-one keys are null. auth_name and
     * givenby_auth_person hold two spaces rather than an empty string or null, so isEmpty() is
     * false for them while isBlank() is true. A check that should treat them as missing has to
     * trim them or use isBlank. Each date appears twice, under keys ending in _bs and _ad, as
     * slash-separated text that stays a string unless a caller parses it.
     */
    const val PMIS_AWARDS = "{\n" +
            "            \"rnum\": \"1\",\n" +
            "            \"award_name\": \"संयुक्त राष्ट्र संघ पदक\",\n" +
            "            \"award_date_bs\": \"2070/07/20\",\n" +
            "            \"is_verified\": \"0\",\n" +
            "            \"from_post\": \"प्रहरी नायव निरीक्षक\",\n" +
            "            \"from_grade\": null,\n" +
            "            \"letter\": \"होइन\",\n" +
            "            \"personnel_award_id\": \"172861\",\n" +
            "            \"award_date_ad\": \"2013/11/05\",\n" +
            "            \"cash_amount\": null,\n" +
            "            \"grade_added\": null,\n" +
            "            \"status\": \"1\",\n" +
            "            \"from_office\": \"फर्म पुलिस युनिट डार्फर, सुडान\",\n" +
            "            \"from_dept\": null,\n" +
            "            \"from_loc\": null,\n" +
            "            \"auth_name\": \"  \",\n" +
            "            \"auth_desig_name\": null,\n" +
            "            \"auth_org_name\": null,\n" +
            "            \"authorized_position_name\": \"प्रहरी महानिरीक्षक\",\n" +
            "            \"authorized_office_name\": \"प्रहरी प्रधान कार्यालय, नक्साल\",\n" +
            "            \"authorized_org_type\": \"P\",\n" +
            "            \"givenby_auth_person\": \"  \",\n" +
            "            \"givenby_auth_desig\": null,\n" +
            "            \"auth_org_name_common\": \"संयुक्त राष्ट्रसंघ\",\n" +
            "            \"givenby_auth_org\": \"संयुक्त राष्ट्रसंघ\",\n" +
            "            \"givenby_post_name\": null,\n" +
            "            \"givenby_auth_office\": null,\n" +
            "            \"authorized_award_type\": \"O\",\n" +
            "            \"country_name_np\": \"सुडान\",\n" +
            "            \"pos_deg_name_np\": null,\n" +
            "            \"auth_name_common\": null\n" +
            "        }"
    /**
     * One training object. The key batch_no_ ends in an underscore, so any name-based mapping must
     * use that exact spelling to pick it up. percentage and marks_obtained are null while
     * division, division_code and division_name are filled, so a reader cannot assume a score is
     * present whenever a division is. is_verified is the string "0", not a JSON boolean or number,
     * so comparing it with false or 0 directly does not match.
     */
    const val PMIS_TRAINING = "{\n" +
            "            \"rnum\": \"1\",\n" +
            "            \"training_name_np\": \"भिजुअल बेसिक\",\n" +
            "            \"training_name_en\": \"Visual Basic\",\n" +
            "            \"institute_name_np\": \"प्रहरी प्रधान कार्यालय कम्प्यूटर महाशाखा, नक्साल\",\n" +
            "            \"institute_name_en\": \"Police Headquarters Computer Division, Naxal\",\n" +
            "            \"start_date_bs\": \"2065/05/23\",\n" +
            "            \"end_date_bs\": \"2065/07/10\",\n" +
            "            \"start_date_ad\": \"2008/09/08\",\n" +
            "            \"end_date_ad\": \"2008/10/26\",\n" +
            "            \"percentage\": null,\n" +
            "            \"division\": \"6\",\n" +
            "            \"marks_obtained\": null,\n" +
            "            \"personnel_training_id\": \"390981\",\n" +
            "            \"personnel_id\": \"160779\",\n" +
            "            \"is_verified\": \"0\",\n" +
            "            \"batch_no_\": null,\n" +
            "            \"name_np\": \"हरि बहादुर थापा\",\n" +
            "            \"division_code\": \"A\",\n" +
            "            \"division_name\": \"क\",\n" +
            "            \"country_name\": \"नेपाल\"\n" +
            "        }"

    /**
     * Unlike the other record constants, this object has no rnum key. All six keys containing kaaj
     * are null, as are both left_date keys, both retire_position_term keys,
     * current_special_sector_name and joined_batch_no. This sample therefore only covers the case
     * where those values are absent. retire_date_ad and retire_date_bs equal retire_age_limit and
     * retire_age_limit_bs, not the retire_service_period pair. joined_location_id holds the same
     * text as current_location_name rather than a numeric id, so despite its suffix it must be
     * typed as text.
     */
    const val PMIS_SERVICES = "{\n" +
            "            \"job_status_name\": \"स्थायी\",\n" +
            "            \"job_status\": \"Permanent\",\n" +
            "            \"service_type_name\": \"प्राविधिक\",\n" +
            "            \"current_location_name\": \"काठमाण्डौ\",\n" +
            "            \"current_position_name\": \"प्रहरी नायव उपरीक्षक\",\n" +
            "            \"current_office_name\": \"राष्ट्रिय प्रहरी प्रशिक्षण प्रतिष्ठान महाराजगंज, कम्प्यूटर शाखा\",\n" +
            "            \"current_office_name_en\": \"National Police Academy Maharajgung,Computer Section\",\n" +
            "            \"current_special_sector_name\": null,\n" +
            "            \"current_position_date_ad\": \"2021/02/13\",\n" +
            "            \"current_position_date_bs\": \"2077/11/01\",\n" +
            "            \"left_date_ad\": null,\n" +
            "            \"left_date_bs\": null,\n" +
            "            \"current_kaaj_office_name\": null,\n" +
            "            \"current_kaaj_location_name\": null,\n" +
            "            \"kaaj_special_sector_name\": null,\n" +
            "            \"current_kaaj_position_name\": null,\n" +
            "            \"current_kaaj_date_ad\": null,\n" +
            "            \"current_kaaj_date_bs\": null,\n" +
            "            \"retire_age_limit\": \"2036/10/20\",\n" +
            "            \"retire_age_limit_bs\": \"2093/07/03\",\n" +
            "            \"retire_service_period\": \"2037/08/29\",\n" +
            "            \"retire_service_period_bs\": \"2094/05/13\",\n" +
            "            \"retire_position_term\": null,\n" +
            "            \"retire_position_term_bs\": null,\n" +
            "            \"retire_date_ad\": \"2036/10/20\",\n" +
            "            \"retire_date_bs\": \"2093/07/03\",\n" +
            "            \"joined_date_ad\": \"2007/08/30\",\n" +
            "            \"joined_date_bs\": \"2064/05/13\",\n" +
            "            \"job_join_type\": \"खुल्ला\",\n" +
            "            \"joined_location_id\": \"काठमाण्डौ\",\n" +
            "            \"joined_batch_no\": null\n" +
            "        }"

    /**
     * A plain val holding a raw triple-quoted string, so it is not inlined; callers read it
     * through the object instance. Raw strings process no escapes, and because no trimIndent is
     * applied, the line breaks and leading indentation are kept verbatim. That does not matter for
     * JSON parsing but does matter if the text is compared or shown as is. A $ followed by a name
     * would become a template, so such a value would have to be written as ${'$'}. Keys ending in
     * _id, such as perma_fed_province_id and birth_district_id, hold names rather than numbers,
     * and status, cif_number and every mig_ key are null.
     */
    val PMIS_PROFILE_DETAILS = """{
            "code": "129151",
            "police_id_number": "C-00003239",
            "fullname": "हरि बहादुर थापा",
            "enfullname": "Hari Bahadur Thapa",
            "current_position_name": "प्रहरी नायव उपरीक्षक",
            "current_position_name_en": "Deputy Superintendent of Police",
            "dob_ad": "1978/10/20",
            "temp_tole_name": "नमुना मार्ग",
            "dob_bs": "2035/07/03",
            "first_name": "Hari",
            "last_name": "Thapa",
            "gender": "M",
            "status": null,
            "permanent_district_name": "पर्सा",
            "permanent_vdc_mun": "विरगंज उप-महानगरपालिका",
            "blood_grp_name": "B+VE",
            "citizenship_number": "160321500",
            "permanent_vdc_mun_name": "विरगंज उप-महानगरपालिका",
            "permanent_ward_no": "12",
            "permanent_tole_name": "नमुना मार्ग",
            "permanent_zone_name": "नारायणी अंचल",
            "temp_zone_name": "नारायणी अंचल",
            "temp_ward_no": "12",
            "temp_district_name": "पर्सा",
            "temp_vdc_mun_name": "विरगंज उप-महानगरपालिका",
            "perma_fed_province_id": "प्रदेश २",
            "perma_fed_district_id": "पर्सा",
            "perma_fed_mun_id": "विरगंज महानगरपालिका",
            "perma_fed_ward_no": "9",
            "birth_district_id": "पर्सा",
            "temp_fed_province_id": "प्रदेश २",
            "temp_fed_district_id": "पर्सा",
            "temp_fed_mun_id": "विरगंज महानगरपालिका",
            "temp_fed_ward_no": "9",
            "police_number": "3288",
            "provident_fund_number": "4016376",
            "cif_number": null,
            "pan_number": "100024072",
            "contact_phone": "9800000000",
            "mobile_number": "9800000000",
            "email": "officer@mail.example",
            "current_position_date_bs": "2077/11/01",
            "working_office_name": "राष्ट्रिय प्रहरी प्रशिक्षण प्रतिष्ठान महाराजगंज, कम्प्यूटर शाखा",
            "working_office_name_en": "National Police Academy Maharajgung,Computer Section",
            "current_kaaj_office_name": null,
            "current_kaaj_date_bs": null,
            "retire_date_ad": "2036/10/20",
            "retire_date_bs": "2093/07/03",
            "mobile_no_personal": "9800000000",
            "mig_province": null,
            "mig_district": null,
            "mig_mun": null,
            "mig_fed_ward_no": null
        }"""

    /**
     * Standard Latin placeholder text of fixed length. Being const, it is copied into the compiled
     * constants of every class that uses it, so changing it requires those classes to be
     * recompiled.
     */
    const val LOREM_IPSUM = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in."

    /**
     * One unbroken string in the Base64 alphabet, containing / characters and ending without =
     * padding, so turning it back into bytes needs a decoder for the standard alphabet rather than
     * the URL-safe one. A JVM class file limits a single string constant to 65535 bytes of
     * modified UTF-8. Growing this constant, or any of the folded JSON constants above, whose
     * non-Latin characters take three bytes each, past that limit breaks compilation.
     */
    const val BASE64_ENCODED_NO_IMAGE_AVAILABLE = "/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBwgHBgkIBwgKCgkLDRYPDQwMDRsUFRAWIB0iIiAdHx8kKDQsJCYxJx8fLT0tMTU3Ojo6Iys/RD84QzQ5OjcBCgoKDQwNGg8PGjclHyU3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N//AABEIAG8AxQMBIgACEQEDEQH/xAAbAAEBAAMBAQEAAAAAAAAAAAAEAwABAgYFB//EADIQAAICAQIFAwMDAgcBAAAAAAECAAMEBREGEhMhMUFRYSJxgRShsRWRIzVCUnXB4TP/xAAUAQEAAAAAAAAAAAAAAAAAAAAA/8QAFBEBAAAAAAAAAAAAAAAAAAAAAP/aAAwDAQACEQMRAD8AkJRROVEqggdoJZFnKCXQQOkWXRZpFiK0gYiS6JNokQiQOFSVWuURJZa4ERXOhXECudiuAXp/E0a4zpzkpAEa5Nq45kkmSAB0kXSPdJB0gAdJB1jrFh3WAJ1kHWMdYdxAIwkmiXEi4gSmTZEyB2o3llEmsuggUQRCCTQRFYgVrWKrWSrWKrWB2ixCJOaliq1gYiS6JNokuiQJqk7FcsE7T4Wk8T4+o6dmZS0lLcVDY1Jbcldt9wfxtA+x05o1z5V3EaLiYD0Ylt+XnIHqxkI3A9yfaV0rWf1mbZgZmJZh5qJz9JyCGX3B9YDGSRdI90kHSAB0kHSPdIexYHz7FhrFjrFhrFgBdYZ1jrBC2CARxIMIpxDuIB2HeZOjMgdpLpIpEJAvWIqsQ9cVXARWIqoQ9Yi6hAvUsVWshUIusQKosQiSdY8TDn4VVttVuVStlNfUtUuAUT/cfYfMBXJ9J2n5vi6NmV8KU6jiU2rlILab6ihDWVMSPHkkeZ+i4ufhZGI2VRlU2Yyb89qOCo289/iWws3DzqGvw8mm6pSQz1uCoI9NxA8Hi05OknQdYsxL7sdMIUXoiEvUe/fl9u/8z6GnmzXOKq9Uoxr6cLGxzWLLqyhtY7+B6jv+09dhZeJqFHXwcirIq3I56nDDf7iDt1vSK8z9G+o4i5HNy9M2DcH2+8CzpIOkzUNV07AtFWbm49DkcwWywKSPfvJ42bh56O+Fk1ZCqdmNThgD87QJWLDWLHWL5hbBADYISwR1ghLRAFYIWwRtkLZAHYIdxFWQzwIGZNt5mQOkiEh0iEgJriq4WuKrgKqi6oSqLrgLqi64SqLrgKr8CeO1X/P+If8AiT/Cz2Fcm2k4F9+RkW0Brcino2tzH6k9v2gfn+Fbk4um3aJVzb6qmO9DegD9n/YR2LmnTeCdRxsct1sjOfGqA87dgf2BnuadG09LsO5cZephqUx23P0Ajb8/mZRw/pNV1NteKA9NrXV/WxAdvJ23+IHjeHcz9A+taZp3XC24hvxBbWUbqKmzdj8/xOaatOTgOi+vT8bL5wWy7GtCWK3uG2338ACfoGTp2Hk5uPm3UhsnG3FVm5BUHz958u7hLQrMs5TafX1GJYgEhSffl32geNy2fO1nSHx8fFdn0xCK85udNvq8n1PzPVaHRZRiWLfj4FNhfuMEbIRsNt/mUy+GNGyVpW7DDLRUKqxzt9KjwPM7wNKwtKrdMCgVI53YBidz+YHdkLbFWesLZAJZ6wtsVZ6wtsAlsJZF2wlkA1kM8TZDPAg0yY0yB0hl0hkMuhgKrMXVB1mJrMBtRi6oGsxdRgNqM+HxNm5jZKYmm2MllNLZFpQ7dh4H/n2n2az2nzF4dxsvOycrVAMg2P8A4agsvIB48EbwN/1a0ajouoC5xh5tfSsrJ+lXP/e52/E5p1vJTB1zWDc5q6how69/pB8AgfkGbHDTto92nnKXYZPVxm5D/hj2Pfv69/mJPDPUwdMwLL1OLjOXvUAg3MfY79vJ/vA3oOoZ9ODrGnaje7ZuLV1Vdj35WTfz8H+YfS9Vz3fhMWZdzfqOv1wW/wDpse2/vtFjhSnGzVu0h1xamospurbmfm5h53J99j+JweF82vH0dcTUKa79OFgDtVzBi538b/eB6XiPU/6XouVl/wCtK9qx7uey/vtPOcM6hqFNOpabql9lmZTUL0d278pQdvwf5lMnQdV1NaKNZ1OnIxkuFjpXTyFgB43B+Zh4Ux8PPqydGK4qdOyu6sln5ww9ye0DylesZY0inKr1nUP6iWA5LFPR8+rEbePmepxczIs4xy6HudqVxEZU3+kE8vcQacMaquljSn1ekYPqqY/1bb7+d/eVyNCzqNSbL0vOroHRSkK9XOeVQB6/aATi7Mtp1jDqOXk42O9bFzR3Prt2/tE8PvXZTe9eZl5S8wG+SpUqQPTf7yWXo+q3ZGJltqNP6yhWXqdHsdyfT7HaLwKs+nq/1DLTIJ25OSsLy+8BFhhLTL2GFsMCFkJZEWGFsMCFhhnl7DDvAkT3mTRmQMUyyGGUy6GAqsxNZg0MRW0B1Zia2gK2iq2gOraKRp89Hia3gPraXR4BHl0eA5XnYeDWydCyAvqTlnh+pNGyBVnkXecNZJO8DLGh7GmO8hY8Dixoaxp3Y0O7QJWGGsMq7QztAk5kHMo5kXMCZmTRMyBysqhkRO1MBSNEI0Ghl0aAxGia2+YFDLo0ByNEI8AjyyPAejyyvAo8orwHLZO+p8wQsnXUgL6nzNGz5huecmyAg2SbWSJeTZ4HbvIO80zyDvA27wzt8zbtIO0Dl2kHM6dpB2gcuZFzOnaSYwOSZuamQP/Z"

    /**
     * Another Base64-alphabet string. This one contains both + and / and ends with == padding, so
     * a decoder using the URL-safe set or rejecting padding would fail on it. Like the constant
     * above, it is kept as text, and callers must decode it themselves before using the bytes.
     */
    const val SAMPLE_BASE64_ENCODED_IMAGE_OF_BUS = "R0lGODlhPQBEAPeoAJosM//AwO/AwHVYZ/z595kzAP/s7P+goOXMv8+fhw/v739/f+8PD98fH/8mJl+fn/9ZWb8/PzWlwv///6wWGbImAPgTEMImIN9gUFCEm/gDALULDN8PAD6atYdCTX9gUNKlj8wZAKUsAOzZz+UMAOsJAP/Z2ccMDA8PD/95eX5NWvsJCOVNQPtfX/8zM8+QePLl38MGBr8JCP+zs9myn/8GBqwpAP/GxgwJCPny78lzYLgjAJ8vAP9fX/+MjMUcAN8zM/9wcM8ZGcATEL+QePdZWf/29uc/P9cmJu9MTDImIN+/r7+/vz8/P8VNQGNugV8AAF9fX8swMNgTAFlDOICAgPNSUnNWSMQ5MBAQEJE3QPIGAM9AQMqGcG9vb6MhJsEdGM8vLx8fH98AANIWAMuQeL8fABkTEPPQ0OM5OSYdGFl5jo+Pj/+pqcsTE78wMFNGQLYmID4dGPvd3UBAQJmTkP+8vH9QUK+vr8ZWSHpzcJMmILdwcLOGcHRQUHxwcK9PT9DQ0O/v70w5MLypoG8wKOuwsP/g4P/Q0IcwKEswKMl8aJ9fX2xjdOtGRs/Pz+Dg4GImIP8gIH0sKEAwKKmTiKZ8aB/f39Wsl+LFt8dgUE9PT5x5aHBwcP+AgP+WltdgYMyZfyywz78AAAAAAAD///8AAP9mZv///wAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACH5BAEAAKgALAAAAAA9AEQAAAj/AFEJHEiwoMGDCBMqXMiwocAbBww4nEhxoYkUpzJGrMixogkfGUNqlNixJEIDB0SqHGmyJSojM1bKZOmyop0gM3Oe2liTISKMOoPy7GnwY9CjIYcSRYm0aVKSLmE6nfq05QycVLPuhDrxBlCtYJUqNAq2bNWEBj6ZXRuyxZyDRtqwnXvkhACDV+euTeJm1Ki7A73qNWtFiF+/gA95Gly2CJLDhwEHMOUAAuOpLYDEgBxZ4GRTlC1fDnpkM+fOqD6DDj1aZpITp0dtGCDhr+fVuCu3zlg49ijaokTZTo27uG7Gjn2P+hI8+PDPERoUB318bWbfAJ5sUNFcuGRTYUqV/3ogfXp1rWlMc6awJjiAAd2fm4ogXjz56aypOoIde4OE5u/F9x199dlXnnGiHZWEYbGpsAEA3QXYnHwEFliKAgswgJ8LPeiUXGwedCAKABACCN+EA1pYIIYaFlcDhytd51sGAJbo3onOpajiihlO92KHGaUXGwWjUBChjSPiWJuOO/LYIm4v1tXfE6J4gCSJEZ7YgRYUNrkji9P55sF/ogxw5ZkSqIDaZBV6aSGYq/lGZplndkckZ98xoICbTcIJGQAZcNmdmUc210hs35nCyJ58fgmIKX5RQGOZowxaZwYA+JaoKQwswGijBV4C6SiTUmpphMspJx9unX4KaimjDv9aaXOEBteBqmuuxgEHoLX6Kqx+yXqqBANsgCtit4FWQAEkrNbpq7HSOmtwag5w57GrmlJBASEU18ADjUYb3ADTinIttsgSB1oJFfA63bduimuqKB1keqwUhoCSK374wbujvOSu4QG6UvxBRydcpKsav++Ca6G8A6Pr1x2kVMyHwsVxUALDq/krnrhPSOzXG1lUTIoffqGR7Goi2MAxbv6O2kEG56I7CSlRsEFKFVyovDJoIRTg7sugNRDGqCJzJgcKE0ywc0ELm6KBCCJo8DIPFeCWNGcyqNFE06ToAfV0HBRgxsvLThHn1oddQMrXj5DyAQgjEHSAJMWZwS3HPxT/QMbabI/iBCliMLEJKX2EEkomBAUCxRi42VDADxyTYDVogV+wSChqmKxEKCDAYFDFj4OmwbY7bDGdBhtrnTQYOigeChUmc1K3QTnAUfEgGFgAWt88hKA6aCRIXhxnQ1yg3BCayK44EWdkUQcBByEQChFXfCB776aQsG0BIlQgQgE8qO26X1h8cEUep8ngRBnOy74E9QgRgEAC8SvOfQkh7FDBDmS43PmGoIiKUUEGkMEC/PJHgxw0xH74yx/3XnaYRJgMB8obxQW6kL9QYEJ0FIFgByfIL7/IQAlvQwEpnAC7DtLNJCKUoO/w45c44GwCXiAFB/OXAATQryUxdN4LfFiwgjCNYg+kYMIEFkCKDs6PKAIJouyGWMS1FSKJOMRB/BoIxYJIUXFUxNwoIkEKPAgCBZSQHQ1A2EWDfDEUVLyADj5AChSIQW6gu10bE/JG2VnCZGfo4R4d0sdQoBAHhPjhIB94v/wRoRKQWGRHgrhGSQJxCS+0pCZbEhAAOw=="
}
