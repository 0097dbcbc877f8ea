/*
 * Maps a country's name to its numeric id and back. countryIndex searches the name table from the
 * front, and nameOf indexes into it after a bounds check. The named constants spell some entries
 * exactly as the table does, so lookups with them find a match.
 */
package com.bellatro.sudokufree;

/**
 * The country list of the online screens. A country's index in countryNames is its id: the id
 * CityLocator's regionNames and majorCityNames rows carry and the code the server is sent and sends
 * back. The names are the ones CityLocator.cityCoordinates and LocaleUtils use.
 */
final class Countries {
    /**
     * Each constant equals one entry of countryNames character for character, so
     * countryIndex(GERMANY) returns Germany's position rather than -1. Renaming only one side
     * breaks that match.
     */
    static final String GERMANY = "Germany";
    static final String SPAIN = "Spain";
    static final String ITALY = "Italy";
    static final String RUSSIA = "Russia";
    static final String NETHERLANDS = "Netherlands";
    static final String POLAND = "Poland";
    static final String SWEDEN = "Sweden";
    static final String FINLAND = "Finland";
    static final String NORWAY = "Norway";
    static final String DENMARK = "Denmark";
    static final String BRAZIL = "Brazil";
    static final String CHINA = "China";
    static final String JAPAN = "Japan";
    static final String SOUTH_KOREA = "South Korea";

    /**
     * Order matters because a name's position is its id. Inserting or removing an entry shifts
     * every later id and changes which country a stored or server code means. A few entries are
     * out of alphabetical order: the two Koreas come after Kenya, and the four home nations come
     * after Zimbabwe.
     */
    static final String[] countryNames = {
        "Afghanistan",
        "Albania",
        "Algeria",
        "Andorra",
        "Angola",
        "Antigua & Barbuda",
        "Argentina",
        "Armenia",
        "Aruba",
        "Australia",
        "Austria",
        "Azerbaijan",
        "Bahamas",
        "Bahrain",
        "Bangladesh",
        "Barbados",
        "Belarus",
        "Belgium",
        "Belize",
        "Benin",
        "Bhutan",
        "Bolivia",
        "Bosnia-Herzegovina",
        "Brazil",
        "Brunei",
        "Bulgaria",
        "Burkina Faso",
        "Burundi",
        "Cambodia",
        "Cameroon",
        "Canada",
        "Cape Verde",
        "Cayman Islands",
        "Chad",
        "Chile",
        "China",
        "Colombia",
        "Congo",
        "Costa Rica",
        "Cote d'Ivoire",
        "Croatia",
        "Cuba",
        "Cyprus",
        "Czech Republic",
        "Denmark",
        "Djibouti",
        "Dominican Republic",
        "East Timor",
        "Easter Island",
        "Ecuador",
        "Egypt",
        "El Salvador",
        "Equatorial Guinea",
        "Eritrea",
        "Estonia",
        "Ethiopia",
        "Falkland Islands",
        "Faroe Islands",
        "Fiji",
        "Finland",
        "France",
        "Gabon",
        "Georgia",
        "Germany",
        "Ghana",
        "Gibraltar",
        "Greece",
        "Greenland",
        "Grenada",
        "Guadeloupe",
        "Guam",
        "Guatemala",
        "Guinea",
        "Guyana",
        "Haiti",
        "Honduras",
        "Hong Kong",
        "Hungary",
        "Iceland",
        "India",
        "Indonesia",
        "Iran",
        "Iraq",
        "Ireland",
        "Israel",
        "Italy",
        "Jamaica",
        "Japan",
        "Jordan",
        "Kazakhstan",
        "Kenya",
        "North Korea",
        "South Korea",
        "Kuwait",
        "Kyrgyzstan",
        "Laos",
        "Latvia",
        "Lebanon",
        "Lesotho",
        "Liberia",
        "Libya",
        "Liechtenstein",
        "Lithuania",
        "Luxembourg",
        "Macedonia",
        "Madagascar",
        "Malawi",
        "Malaysia",
        "Maldives",
        "Mali",
        "Malta",
        "Martinique",
        "Mauritania",
        "Mauritius",
        "Mexico",
        "Moldova",
        "Monaco",
        "Mongolia",
        "Montenegro",
        "Montserrat",
        "Morocco",
        "Mozambique",
        "Myanmar",
        "Namibia",
        "Nepal",
        "Netherlands",
        "New Caledonia",
        "New Zealand",
        "Nicaragua",
        "Niger",
        "Nigeria",
        "Norway",
        "Oman",
        "Pakistan",
        "Palestine",
        "Panama",
        "Papua New Guinea",
        "Paraguay",
        "Peru",
        "Philippines",
        "Poland",
        "Portugal",
        "Puerto Rico",
        "Qatar",
        "Romania",
        "Russia",
        "Rwanda",
        "Samoa",
        "San Marino",
        "Saudi Arabia",
        "Senegal",
        "Serbia",
        "Seychelles",
        "Sierra Leone",
        "Singapore",
        "Slovakia",
        "Slovenia",
        "Solomon Islands",
        "Somalia",
        "South Africa",
        "South Sudan",
        "Spain",
        "Sri Lanka",
        "Sudan",
        "Suriname",
        "Swaziland",
        "Sweden",
        "Switzerland",
        "Syria",
        "Taiwan",
        "Tajikistan",
        "Tanzania",
        "Thailand",
        "Togo",
        "Tonga",
        "Trinidad & Tobago",
        "Tunisia",
        "Turkey",
        "Turkmenistan",
        "Uganda",
        "Ukraine",
        "UAE",
        "UK",
        "USA",
        "Uruguay",
        "US Virgin Islands",
        "Uzbekistan",
        "Venezuela",
        "Vietnam",
        "Yemen",
        "Zambia",
        "Zanzibar",
        "Zimbabwe",
        "England",
        "Scotland",
        "Wales",
        "Northern Ireland"
    };

    /**
     * The id of the country with exactly this name, or -1 for a name not in the list.
     */
    static int countryIndex(String name) {
        // A linear scan from index 0 costs up to one comparison per entry, and if a name appeared
        // twice the first position would win.
        for (int i = 0; i < countryNames.length; i++) {
            // equals is exact and case-sensitive, so "germany" or "Germany " gives -1. A null name
            // also gives -1, since equals(null) is false, rather than throwing.
            if (countryNames[i].equals(name)) {
                return i;
            }
        }
        // -1 is outside every valid index, and nameOf(-1) turns it into "Unknown", so the two
        // methods chain without a separate check.
        return -1;
    }

    /**
     * The name of the country with this code, or "Unknown" for a code outside the list.
     */
    static String nameOf(int code) {
        // Both ends are checked before indexing, so a bad code gives "Unknown" instead of an
        // ArrayIndexOutOfBoundsException. For example, nameOf(0) is "Afghanistan" and
        // nameOf(countryNames.length) is "Unknown".
        if (code < 0 || code >= countryNames.length) {
            return "Unknown";
        }
        // A valid code returns the stored name unchanged, so countryIndex(nameOf(code)) gives back
        // code for any in-range code as long as the names stay unique.
        return countryNames[code];
    }
}
