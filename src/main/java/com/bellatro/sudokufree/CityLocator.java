/*
 * Picks the built-in city nearest to the device's last known position and records its country,
 * region and town in the shared GameState fields. Control enters at updateCityFromCurrentActivity,
 * which needs a current Main activity with coarse location permission. It then passes through
 * updateCityFromActivity to getLastKnownLocation, which asks the GPS provider first and falls back
 * to the network provider. A non-null fix goes to updateNearestCity, which scans the coordinate
 * table by distance and writes the winning row's three names. hasStoredCity reads those same three
 * fields back, and two further tables pair numeric country ids with region and city names.
 */
package com.bellatro.sudokufree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Holds only static tables and static methods, so callers in this package use it through the class
 * name. Every row of cityCoordinates must keep five cells in a fixed order. The first three are
 * the country, region and town as String objects, and the last two are the latitude and longitude
 * as boxed Float values. The (float) casts in the literals autobox to Float, which
 * updateNearestCity needs because it unboxes with (Float). A row written with a plain double
 * literal would box to Double and throw ClassCastException, and the scan reaches every row on each
 * call. Row order also matters, because ties keep the earlier row.
 */
final class CityLocator {
    // Pairs of country id and region name.
    static final Object[][] regionNames = {
        { // England
            182, "Avon"
        },
        {
            182, "Bedfordshire"
        },
        {
            182, "Berkshire"
        },
        {
            182, "City of Bristol"
        },
        {
            182, "Buckinghamshire"
        },
        {
            182, "Cambridgeshire"
        },
        {
            182, "Cheshire"
        },
        {
            182, "Cleveland"
        },
        {
            182, "Cornwall"
        },
        {
            182, "Cumberland"
        },
        {
            182, "Cumbria"
        },
        {
            182, "Derbyshire"
        },
        {
            182, "Devon"
        },
        {
            182, "Dorset"
        },
        {
            182, "Durham"
        },
        {
            182, "East Suffolk"
        },
        {
            182, "East Sussex"
        },
        {
            182, "Essex"
        },
        {
            182, "Gloucestershire"
        },
        {
            182, "Greater London"
        },
        {
            182, "Greater Manchester"
        },
        {
            182, "Hampshire"
        },
        {
            182, "Herefordshire"
        },
        {
            182, "Hertfordshire"
        },
        {
            182, "Humberside"
        },
        {
            182, "Huntingdonshire"
        },
        {
            182, "Isle of Ely"
        },
        {
            182, "Isle of Wight"
        },
        {
            182, "Kent"
        },
        {
            182, "Lancashire"
        },
        {
            182, "Leicestershire"
        },
        {
            182, "Lincolnshire"
        },
        {
            182, "City of London"
        },
        {
            182, "Merseyside"
        },
        {
            182, "Middlesex"
        },
        {
            182, "Norfolk"
        },
        {
            182, "Northamptonshire"
        },
        {
            182, "Northumberland"
        },
        {
            182, "North Humberside"
        },
        {
            182, "North Yorkshire"
        },
        {
            182, "Nottinghamshire"
        },
        {
            182, "Oxfordshire"
        },
        {
            182, "Rutland"
        },
        {
            182, "Shropshire"
        },
        {
            182, "Somerset"
        },
        {
            182, "South Humberside"
        },
        {
            182, "South Yorkshire"
        },
        {
            182, "Staffordshire"
        },
        {
            182, "Suffolk"
        },
        {
            182, "Surrey"
        },
        {
            182, "Sussex"
        },
        {
            182, "Tyne and Wear"
        },
        {
            182, "Warwickshire"
        },
        {
            182, "West Midlands"
        },
        {
            182, "Westmorland"
        },
        {
            182, "West Suffolk"
        },
        {
            182, "West Sussex"
        },
        {
            182, "West Yorkshire"
        },
        {
            182, "Wiltshire"
        },
        {
            182, "Worcestershire"
        },
        {
            182, "Yorkshire"
        },
        { // Scotland
            194, "Lanarkshire"
        },
        {
            194, "Aberdeen City"
        },
        {
            194, "Aberdeenshire"
        },
        {
            194, "Angus"
        },
        {
            194, "Argyll and Bute"
        },
        {
            194, "Clackmannanshire"
        },
        {
            194, "Dumfries"
        },
        {
            194, "Galloway"
        },
        {
            194, "Dundee City"
        },
        {
            194, "East Ayrshire"
        },
        {
            194, "Dunbartonshire"
        },
        {
            194, "East Lothian"
        },
        {
            194, "East Renfrewshire"
        },
        {
            194, "City of Edinburgh"
        },
        {
            194, "Falkirk"
        },
        {
            194, "Fife"
        },
        {
            194, "Glasgow City"
        },
        {
            194, "Highland"
        },
        {
            194, "Inverclyde"
        },
        {
            194, "Midlothian"
        },
        {
            194, "Moray"
        },
        {
            194, "North Ayrshire"
        },
        {
            194, "North Lanarkshire"
        },
        {
            194, "Perth and Kinross"
        },
        {
            194, "Renfrewshire"
        },
        {
            194, "Scottish Borders"
        },
        {
            194, "South Ayrshire"
        },
        {
            194, "South Lanarkshire"
        },
        {
            194, "Stirling"
        },
        {
            194, "West Lothian"
        },
        {
            195, "Clwyd"
        },
        {
            195, "Dyfed"
        },
        {
            195, "Gwent"
        },
        {
            195, "Gwynedd"
        },
        {
            195, "Mid Glamorgan"
        },
        {
            195, "Powys"
        },
        {
            195, "South Glamorgan"
        },
        {
            195, "West Glamorgan"
        },
        {
            196, "Antrim"
        },
        {
            196, "Armagh"
        },
        {
            196, "Down"
        },
        {
            196, "Fermanagh"
        },
        {
            196, "Londonderry"
        },
        {
            196, "Tyrone"
        },
        { // France
            60, "Ile-de-France"
        },
        {
            60, "Rhone"
        },
        {
            60, "Alpes"
        },
        {
            60, "Midi-Pyrenees"
        },
        {
            60, "Cote d'Azur"
        },
        {
            60, "Provence"
        },
        {
            60, "Alsace"
        },
        {
            60, "Aquitaine"
        },
        {
            60, "Languedoc"
        },
        {
            60, "Roussillon"
        },
        {
            60, "Brittany"
        },
        {
            60, "Ain"
        },
        {
            60, "Aisne"
        },
        {
            60, "Allier"
        },
        {
            60, "Hautes-Alpes"
        },
        {
            60, "Alpes-Maritimes"
        },
        {
            60, "Ardèche"
        },
        {
            60, "Ardennes"
        },
        {
            60, "Ariège"
        },
        {
            60, "Aube"
        },
        {
            60, "Aude"
        },
        {
            60, "Aveyron"
        },
        {
            60, "Bouches-du-Rhône"
        },
        {
            60, "Calvados"
        },
        {
            60, "Cantal"
        },
        {
            60, "Charente"
        },
        {
            60, "Charente-Maritime"
        },
        {
            60, "Cher"
        },
        {
            60, "Corrèze"
        },
        {
            60, "Corse"
        },
        {
            60, "Côte-d'Or"
        },
        {
            60, "Côtes-d'Armor"
        },
        {
            60, "Creuse"
        },
        {
            60, "Dordogne"
        },
        {
            60, "Doubs"
        },
        {
            60, "Drôme"
        },
        {
            60, "Eure"
        },
        {
            60, "Eure-et-Loir"
        },
        {
            60, "Finistère"
        },
        {
            60, "Gard"
        },
        {
            60, "Haute-Garonne"
        },
        {
            60, "Gers"
        },
        {
            60, "Gironde"
        },
        {
            60, "Hérault"
        },
        {
            60, "Ille-et-Vilaine"
        },
        {
            60, "Indre"
        },
        {
            60, "Indre-et-Loire"
        },
        {
            60, "Isère"
        },
        {
            60, "Jura"
        },
        {
            60, "Landes"
        },
        {
            60, "Loir-et-Cher"
        },
        {
            60, "Loire"
        },
        {
            60, "Haute-Loire"
        },
        {
            60, "Loire-Atlantique"
        },
        {
            60, "Loiret"
        },
        {
            60, "Lot"
        },
        {
            60, "Lot-et-Garonne"
        },
        {
            60, "Lozère"
        },
        {
            60, "Maine-et-Loire"
        },
        {
            60, "Manche"
        },
        {
            60, "Marne"
        },
        {
            60, "Haute-Marne"
        },
        {
            60, "Mayenne"
        },
        {
            60, "Meurthe-et-Moselle"
        },
        {
            60, "Meuse"
        },
        {
            60, "Morbihan"
        },
        {
            60, "Moselle"
        },
        {
            60, "Nièvre"
        },
        {
            60, "Nord"
        },
        {
            60, "Oise"
        },
        {
            60, "Orne"
        },
        {
            60, "Pas-de-Calais"
        },
        {
            60, "Puy-de-Dôme"
        },
        {
            60, "Hautes-Pyrénées"
        },
        {
            60, "Bas-Rhin"
        },
        {
            60, "Haut-Rhin"
        },
        {
            60, "Rhône"
        },
        {
            60, "Lyon Metropolis"
        },
        {
            60, "Haute-Saône"
        },
        {
            60, "Saône-et-Loire"
        },
        {
            60, "Sarthe"
        },
        {
            60, "Savoie"
        },
        {
            60, "Haute-Savoie"
        },
        {
            60, "Paris"
        },
        {
            60, "Seine-Maritime"
        },
        {
            60, "Seine-et-Marne"
        },
        {
            60, "Yvelines"
        },
        {
            60, "Deux-Sèvres"
        },
        {
            60, "Somme"
        },
        {
            60, "Tarn"
        },
        {
            60, "Tarn-et-Garonne"
        },
        {
            60, "Var"
        },
        {
            60, "Vaucluse"
        },
        {
            60, "Vendée"
        },
        {
            60, "Vienne"
        },
        {
            60, "Haute-Vienne"
        },
        {
            60, "Vosges"
        },
        {
            60, "Yonne"
        },
        {
            60, "Essonne"
        },
        {
            60, "Hauts-de-Seine"
        },
        {
            60, "Seine-Saint-Denis"
        },
        {
            60, "Val-de-Marne"
        },
        {
            60, "Val-d'Oise"
        },
        {
            60, "Guadeloupe"
        },
        {
            60, "Martinique"
        },
        {
            60, "Guyane"
        },
        {
            60, "La Réunion"
        },
        {
            60, "Mayotte"
        },
        { // Germany
            63, "Baden"
        },
        {
            63, "Württemberg"
        },
        {
            63, "Bavaria"
        },
        {
            63, "Berlin"
        },
        {
            63, "Brandenburg"
        },
        {
            63, "Bremen"
        },
        {
            63, "Hamburg "
        },
        {
            63, "Hesse"
        },
        {
            63, "Lower Saxony"
        },
        {
            63, "Mecklenburg"
        },
        {
            63, "Vorpommern"
        },
        {
            63, "North Rhine"
        },
        {
            63, "Westphalia"
        },
        {
            63, "Rhineland"
        },
        {
            63, "Palatinate"
        },
        {
            63, "Saarland"
        },
        {
            63, "Saxony"
        },
        {
            63, "Anhalt"
        },
        {
            63, "Schleswig"
        },
        {
            63, "Holstein"
        },
        {
            63, "Thuringia"
        },
        {
            63, "Hamburg Metro."
        },
        {
            63, "NRW"
        },
        {
            63, "Bayern"
        },
        { // Spain
            161, "Madrid"
        },
        {
            161, "Cataluna"
        },
        {
            161, "Bizkaia"
        },
        {
            161, "Baleares"
        },
        {
            161, "Andalusia"
        },
        {
            161, "Valencia"
        },
        {
            161, "Aragon"
        },
        {
            161, "Galicia"
        },
        {
            161, "Castile"
        },
        {
            161, "León"
        },
        {
            161, "Basque Country"
        },
        {
            161, "Castilla"
        },
        {
            161, "La Mancha"
        },
        {
            161, "Canary Islands"
        },
        {
            161, "Region of Murcia"
        },
        {
            161, "Extremadura"
        },
        {
            161, "Asturias"
        },
        {
            161, "Navarre"
        },
        {
            161, "Cantabria"
        },
        {
            161, "La Rioja"
        },
        { // Portugal
            141, "Lisboa"
        },
        { // Italy
            85, "Lazio"
        }, {
            85, "Lombardia"
        },
        {
            85, "Piemonte"
        },
        {
            85, "Campania"
        },
        {
            85, "Sicily"
        },
        {
            85, "Liguria"
        },
        {
            85, "Emilia-Romagna"
        },
        {
            85, "Tuscany"
        },
        {
            85, "Puglia"
        },
        {
            85, "Abruzzo"
        },
        {
            85, "Valle d'Aosta"
        },
        {
            85, "Basilicata"
        },
        {
            85, "Calabria"
        },
        {
            85, "Venezia Giulia"
        },
        {
            85, "Friuli"
        },
        {
            85, "Marche"
        },
        {
            85, "Molise"
        },
        {
            85, "Sardegna"
        },
        {
            85, "Alto Adige"
        },
        {
            85, "Trentino"
        },
        {
            85, "Umbria"
        },
        {
            85, "Veneto"
        },
        { // Russia
            145, "Moscow"
        },
        {
            145, "Northwestern"
        },
        {
            145, "Central"
        },
        {
            145, "Southern"
        },
        {
            145, "Eastern"
        },
        {
            145, "Siberia"
        },
        {
            145, "Urals"
        },
        {
            145, "Volga"
        },
        { // Ukraine
            180, "Kiev"
        },
        { // Belarus
            16, "Minsk"
        },
        { // Netherlands
            125, "North Holland"
        },
        {
            125, "South Holland"
        },
        { // Belgium
            17, "Antwerp"
        },
        {
            17, "Bruxelles"
        },
        { // Poland
            140, "Lodz Voivodeship"
        },
        {
            140, "Masovian"
        },
        {
            140, "Lesser Poland"
        },
        { // Switzerland
            167, "Vaud"
        },
        { // Sweden
            166, "Ostergotland"
        },
        {
            166, "Sodermanland"
        },
        { // Finland
            59, "Uusimaa"
        },
        { // Norway
            131, "Ostlandet"
        },
        { // Denmark
            44, "South Denmark"
        },
        {
            44, "Copenhagen"
        },
        { // Czech Republic
            43, "Prague"
        },
        { // Macedonia
            104, "Skopje"
        },
        { // Bulgaria
            25, "Sofia"
        },
        { // Austria
            10, "Wien"
        },
        {
            10, "Steiermark"
        },
        { // Andorra
            3, "Andorra"
        },
        { // Greece
            66, "Attica"
        },
        { // Israel
            84, "Jerusalem"
        },
        { // Turkey
            177, "Marmara"
        },
        { // USA
            183, "Maine"
        },
        {
            183, "New Hampshire"
        },
        {
            183, "Massachusetts"
        },
        {
            183, "Rhode Island"
        },
        {
            183, "Connecticut"
        },
        {
            183, "Vermont"
        },
        {
            183, "NY"
        },
        {
            183, "Pennsylvania"
        },
        {
            183, "Delaware"
        },
        {
            183, "New Jersey"
        },
        {
            183, "Maryland"
        },
        {
            183, "DC"
        },
        {
            183, "Virginia"
        },
        {
            183, "West Virginia"
        },
        {
            183, "Kentucky"
        },
        {
            183, "Tennessee"
        },
        {
            183, "North Carolina"
        },
        {
            183, "South Carolina"
        },
        {
            183, "Georgia"
        },
        {
            183, "Alabama"
        },
        {
            183, "Florida"
        },
        {
            183, "Louisiana"
        },
        {
            183, "Mississippi"
        },
        {
            183, "Arkansas"
        },
        {
            183, "Missouri"
        },
        {
            183, "Iowa"
        },
        {
            183, "Ohio"
        },
        {
            183, "Michigan"
        },
        {
            183, "Illinois"
        },
        {
            183, "Wisconsin"
        },
        {
            183, "Minnesota"
        },
        {
            183, "Montana"
        },
        {
            183, "Idaho"
        },
        {
            183, "Wyoming"
        },
        {
            183, "North Dakota"
        },
        {
            183, "South Dakota"
        },
        {
            183, "Nebraska"
        },
        {
            183, "Kansas"
        },
        {
            183, "Oklahoma"
        },
        {
            183, "Colorado"
        },
        {
            183, "Texas"
        },
        {
            183, "New Mexico"
        },
        {
            183, "Utah"
        },
        {
            183, "Arizona"
        },
        {
            183, "Nevada"
        },
        {
            183, "California"
        },
        {
            183, "Oregon"
        },
        {
            183, "Washington"
        },
        {
            183, "Alaska"
        },
        {
            183, "Hawaii"
        },
        { // Canada
            30, "Ontario"
        },
        {
            30, "Quebec"
        },
        {
            30, "British Columbia"
        },
        {
            30, "Alberta"
        },
        {
            30, "Saskatchewan"
        },
        {
            30, "Manitoba"
        },
        {
            30, "New Brunswick"
        },
        {
            30, "Prince Edward Isl"
        },
        {
            30, "Nova Scotia"
        },
        {
            30, "Newfoundland"
        },
        {
            30, "Labrador"
        },
        {
            30, "Yukon"
        },
        {
            30, "Northwest Ter"
        },
        {
            30, "Nunavut"
        },
        { // Mexico
            114, "Federal District"
        },
        { // Argentina
            6, "Buenos Aires"
        },
        {
            6, "Cordoba"
        },
        { // Brazil
            23, "Sao Paulo"
        },
        {
            23, "Sudeste"
        },
        {
            23, "Minas Gerais"
        },
        {
            23, "Distrito Federal"
        },
        { // China
            35, "Taiwan"
        },
        {
            35, "HK"
        },
        {
            35, "Shanghai"
        },
        {
            35, "Guangdong"
        },
        {
            35, "Beijing"
        },
        {
            35, "Tianjin"
        },
        { // Japan
            87, "Kanto"
        },
        {
            87, "Kanagawa"
        },
        {
            87, "Osaka"
        },
        {
            87, "Aichi"
        },
        {
            87, "Hokkaido"
        },
        {
            87, "Hyogo"
        },
        {
            87, "Kyoto"
        },
        {
            87, "Fukuoka"
        },
        {
            87, "Saitama"
        },
        {
            87, "Hiroshima"
        },
        { // South Korea
            92, "Seoul"
        },
        { // India
            79, "Maharashtra"
        },
        { // UAE
            181, "Dubai"
        },
        { // Indonesia
            80, "Jakarta"
        },
        { // Singapore
            154, "Singapore"
        },
        { // Malaysia
            107, "KL"
        },
        { // Egypt
            50, "Cairo"
        },
        { // South Africa
            159, "Gauteng"
        },
        { // Australia
            9, "NSW"
        },
        {
            9, "Queensland"
        },
        {
            9, "South Australia"
        },
        {
            9, "Victoria"
        },
        {
            9, "Western Australia"
        },
        {
            9, "Northern Territory"
        },
        {
            9, "Tasmania"
        },
        { // New Zealand
            127, "Wellington"
        }
    };

    // Pairs of country id and city name.
    static final Object[][] majorCityNames = {
        {
            87,
            "Tokyo"
        },
        {
            80,
            "Jakarta"
        },
        {
            183,
            "New York"
        },
        {
            92,
            "Seoul"
        },
        {
            79,
            "Mumbai"
        },
        {
            23,
            "Sao Paulo"
        },
        {
            114,
            "Mexico City"
        },
        {
            79,
            "Delhi"
        },
        {
            87,
            "Osaka"
        },
        {
            50,
            "Cairo"
        },
        {
            79,
            "Kolkata"
        },
        {
            183,
            "Los Angeles"
        },
        {
            35,
            "Shanghai"
        },
        {
            145,
            "Moscow"
        },
        {
            35,
            "Beijing"
        },
        {
            6,
            "Buenos Aires"
        },
        {
            35,
            "Guangzhou"
        },
        {
            35,
            "Shenzhen"
        },
        {
            177,
            "Istanbul"
        },
        {
            23,
            "Rio de Janeiro"
        },
        {
            60,
            "Paris"
        },
        {
            87,
            "Nagoya"
        },
        {
            183,
            "Chicago"
        },
        {
            182,
            "London"
        },
        {
            172,
            "Bangkok"
        },
        {
            37,
            "Kinshasa"
        },
        {
            81,
            "Tehran"
        },
        {
            138,
            "Lima"
        },
        {
            35,
            "Dongguan"
        },
        {
            36,
            "Bogota"
        },
        {
            79,
            "Chennai"
        },
        {
            14,
            "Dhaka"
        },
        {
            63,
            "Essen"
        },
        {
            35,
            "Tianjin"
        },
        {
            35,
            "Hong Kong"
        },
        {
            169,
            "Taipei"
        },
        {
            133,
            "Lahore"
        },
        {
            188,
            "Ho Chi Minh City"
        },
        {
            79,
            "Bangalore"
        },
        {
            159,
            "Johannesburg"
        },
        {
            82,
            "Baghdad"
        },
        {
            30,
            "Toronto"
        },
        {
            34,
            "Santiago"
        },
        {
            107,
            "Kuala Lumpur"
        },
        {
            183,
            "San Francisco"
        },
        {
            183,
            "Philadelphia"
        },
        {
            35,
            "Wuhan"
        },
        {
            183,
            "Miami"
        },
        {
            183,
            "Dallas"
        },
        {
            161,
            "Madrid"
        },
        {
            79,
            "Ahmedabad"
        },
        {
            183,
            "Boston"
        },
        {
            23,
            "Belo Horizonte"
        },
        {
            163,
            "Khartoum"
        },
        {
            145,
            "Saint Petersburg"
        },
        {
            35,
            "Shenyang"
        },
        {
            183,
            "Houston"
        },
        {
            79,
            "Pune"
        },
        {
            149,
            "Riyadh"
        },
        {
            154,
            "Singapore"
        },
        {
            183,
            "Washington"
        },
        {
            85,
            "Milano"
        },
        {
            183,
            "Atlanta"
        },
        {
            35,
            "Chongqing"
        },
        {
            50,
            "Alexandria"
        },
        {
            35,
            "Nanjing"
        },
        {
            114,
            "Guadalajara"
        },
        {
            161,
            "Barcelona"
        },
        {
            35,
            "Chengdu"
        },
        {
            183,
            "Detroit"
        },
        {
            177,
            "Ankara"
        },
        {
            39,
            "Abidjan"
        },
        {
            66,
            "Athens"
        },
        {
            63,
            "Berlin"
        },
        {
            9,
            "Sydney"
        },
        {
            114,
            "Monterrey"
        },
        {
            183,
            "Phoenix"
        },
        {
            92,
            "Busan"
        },
        {
            23,
            "Recife"
        },
        {
            80,
            "Bandung"
        },
        {
            23,
            "Porto Alegre"
        },
        {
            9,
            "Melbourne"
        },
        {
            4,
            "Luanda"
        },
        {
            35,
            "Hangzhou"
        },
        {
            2,
            "Algiers"
        },
        {
            188,
            "Hanoi"
        },
        {
            30,
            "Montreal"
        },
        {
            35,
            "Xi'an"
        },
        {
            91,
            "Pyongyang"
        },
        {
            35,
            "Qingdao"
        },
        {
            79,
            "Surat"
        },
        {
            23,
            "Fortaleza"
        },
        {
            159,
            "Durban"
        },
        {
            79,
            "Kanpur"
        },
        {
            55,
            "Addis Ababa"
        },
        {
            90,
            "Nairobi"
        },
        {
            149,
            "Jeddah"
        },
        {
            85,
            "Napoli"
        },
        {
            0,
            "Kabul"
        },
        {
            23,
            "Salvador"
        },
        {
            35,
            "Harbin"
        },
        {
            130,
            "Kano"
        },
        {
            120,
            "Casablanca"
        },
        {
            159,
            "Cape Town"
        },
        {
            23,
            "Curitiba"
        },
        {
            80,
            "Surabaya"
        },
        {
            183,
            "San Diego"
        },
        {
            183,
            "Seattle"
        },
        {
            85,
            "Rome"
        },
        {
            171,
            "Dar es Salaam"
        },
        {
            35,
            "Taichung"
        },
        {
            79,
            "Jaipur"
        },
        {
            187,
            "Caracas"
        },
        {
            150,
            "Dakar"
        },
        {
            35,
            "Kaohsiung"
        },
        {
            183,
            "Minneapolis"
        },
        {
            79,
            "Lucknow"
        },
        {
            88,
            "Amman"
        },
        {
            84,
            "Tel Aviv"
        },
        {
            49,
            "Guayaquil"
        },
        {
            180,
            "Kiev"
        },
        {
            133,
            "Faisalabad"
        },
        {
            81,
            "Mashhad"
        },
        {
            177,
            "Izmir"
        },
        {
            133,
            "Rawalpindi"
        },
        {
            186,
            "Tashkent"
        },
        {
            140,
            "Katowice"
        },
        {
            35,
            "Changchun"
        },
        {
            23,
            "Campinas"
        },
        {
            92,
            "Daegu"
        },
        {
            35,
            "Changsha"
        },
        {
            79,
            "Nagpur"
        },
        {
            139,
            "San Juan"
        },
        {
            168,
            "Aleppo"
        },
        {
            141,
            "Lisbon"
        },
        {
            63,
            "Frankfurt"
        },
        {
            35,
            "Nanchang"
        },
        {
            182,
            "Birmingham"
        },
        {
            183,
            "Tampa"
        },
        {
            80,
            "Medan"
        },
        {
            35,
            "Dalian"
        },
        {
            176,
            "Tunis"
        },
        {
            35,
            "Shijiazhuang"
        },
        {
            182,
            "Manchester"
        },
        {
            74,
            "Port-Au-Prince"
        },
        {
            168,
            "Damascus"
        },
        {
            35,
            "Ji'nan"
        },
        {
            87,
            "Fukuoka"
        },
        {
            46,
            "Santo Domingo"
        },
        {
            41,
            "Havana"
        },
        {
            36,
            "Cali"
        },
        {
            183,
            "Denver"
        },
        {
            183,
            "St. Louis"
        },
        {
            23,
            "Colombo"
        },
        {
            181,
            "Dubai"
        },
        {
            183,
            "Baltimore"
        },
        {
            87,
            "Sapporo"
        },
        {
            125,
            "Rotterdam"
        },
        {
            30,
            "Vancouver"
        },
        {
            182,
            "Preston"
        },
        {
            79,
            "Patna"
        },
        {
            189,
            "Sana'a"
        },
        {
            140,
            "Warsaw"
        },
        {
            63,
            "Bonn"
        },
        {
            64,
            "Accra"
        },
        {
            144,
            "Bucharest"
        },
        {
            87,
            "Yokohama"
        },
        {
            35,
            "Kunming"
        },
        {
            35,
            "Guiyang"
        },
        {
            35,
            "Zibo"
        },
        {
            92,
            "Incheon"
        },
        {
            35,
            "Zhengzhou"
        },
        {
            35,
            "Taiyuan"
        },
        {
            35,
            "Chaoyang"
        },
        {
            23,
            "Brasilia"
        },
        {
            35,
            "Zhongshan"
        },
        {
            50,
            "Giza"
        },
        {
            139,
            "Quezon City"
        },
        {
            35,
            "Nanhai"
        },
        {
            35,
            "Fuzhou"
        },
        {
            35,
            "Lanzhou"
        },
        {
            35,
            "Xiamen"
        },
        {
            14,
            "Chittagong"
        },
        {
            35,
            "Zaozhuang"
        },
        {
            35,
            "Jilin"
        },
        {
            35,
            "Linyi"
        },
        {
            35,
            "Wenzhou"
        },
        {
            166,
            "Stockholm"
        },
        {
            114,
            "Puebla de Zaragoza"
        },
        {
            35,
            "Puning"
        },
        {
            11,
            "Baku"
        },
        {
            130,
            "Ibadan"
        },
        {
            9,
            "Brisbane"
        },
        {
            16,
            "Minsk"
        },
        {
            109,
            "Sikasso"
        },
        {
            35,
            "Nanchong"
        },
        {
            35,
            "Nanning"
        },
        {
            35,
            "Urumqi"
        },
        {
            35,
            "Yantai"
        },
        {
            35,
            "Fuyang"
        },
        {
            35,
            "Tangshan"
        },
        {
            187,
            "Maracaibo"
        },
        {
            63,
            "Hamburg"
        },
        {
            77,
            "Budapest"
        },
        {
            35,
            "Shunde"
        },
        {
            23,
            "Manaus"
        },
        {
            35,
            "Xuzhou"
        },
        {
            35,
            "Baotou"
        },
        {
            35,
            "Hefei"
        },
        {
            10,
            "Vienna"
        },
        {
            79,
            "Indore"
        },
        {
            137,
            "Asuncion"
        },
        {
            35,
            "Tianmen"
        },
        {
            151,
            "Belgrade"
        },
        {
            35,
            "Suizhou"
        },
        {
            35,
            "Nanyang"
        },
        {
            90,
            "Nakuru"
        },
        {
            109,
            "Koulikoro"
        },
        {
            35,
            "Ningbo"
        },
        {
            35,
            "Liuan"
        },
        {
            35,
            "Anshan"
        },
        {
            35,
            "Tengzhou"
        },
        {
            35,
            "Qiqihaer"
        },
        {
            35,
            "Pizhou"
        },
        {
            35,
            "Taian"
        },
        {
            35,
            "Datong"
        },
        {
            87,
            "Kobe"
        },
        {
            168,
            "Hama"
        },
        {
            81,
            "Esfahan"
        },
        {
            100,
            "Tripoli"
        },
        {
            79,
            "Vadodara"
        },
        {
            35,
            "Luoyang"
        },
        {
            49,
            "Quito"
        },
        {
            35,
            "Jinjiang"
        },
        {
            109,
            "Mopti"
        },
        {
            9,
            "Perth"
        },
        {
            92,
            "Daejeon"
        },
        {
            87,
            "Kyoto"
        },
        {
            35,
            "Xiantao"
        },
        {
            80,
            "Tangerang"
        },
        {
            79,
            "Bhopal"
        },
        {
            79,
            "Coimbatore"
        },
        {
            180,
            "Kharkiv"
        },
        {
            92,
            "Gwangju"
        },
        {
            35,
            "Xinghua"
        },
        {
            192,
            "Harare"
        },
        {
            35,
            "Fushun"
        },
        {
            35,
            "Shangqiu"
        },
        {
            35,
            "Wuxi"
        },
        {
            35,
            "Hechuan"
        },
        {
            35,
            "Wujin"
        },
        {
            35,
            "Guigang"
        },
        {
            35,
            "Jianyang"
        },
        {
            35,
            "Huhehaote"
        },
        {
            21,
            "Santa Cruz"
        },
        {
            80,
            "Semarang"
        },
        {
            79,
            "Ludhiana"
        },
        {
            145,
            "Novosibirsk"
        },
        {
            35,
            "Neijiang"
        },
        {
            121,
            "Maputo"
        },
        {
            35,
            "Nan'an"
        },
        {
            29,
            "Douala"
        },
        {
            35,
            "Weifang"
        },
        {
            35,
            "Daqing"
        },
        {
            109,
            "Kayes"
        },
        {
            35,
            "Tongzhou"
        },
        {
            81,
            "Tabriz"
        },
        {
            168,
            "Homs"
        },
        {
            35,
            "Rugao"
        },
        {
            35,
            "Guiping"
        },
        {
            35,
            "Huainan"
        },
        {
            79,
            "Kochi"
        },
        {
            35,
            "Suining"
        },
        {
            35,
            "Bozhou"
        },
        {
            35,
            "Zhanjiang"
        },
        {
            35,
            "Changde"
        },
        {
            184,
            "Montevideo"
        },
        {
            35,
            "Suzhou"
        },
        {
            35,
            "Xintai"
        },
        {
            145,
            "Ekaterinoburg"
        },
        {
            35,
            "Handan"
        },
        {
            79,
            "Visakhapatnam"
        },
        {
            87,
            "Kawasaki"
        },
        {
            35,
            "Jiangjin"
        },
        {
            35,
            "Pingdu"
        },
        {
            79,
            "Agra"
        },
        {
            35,
            "Jiangyin"
        },
        {
            114,
            "Tijuana"
        },
        {
            35,
            "Liuyang"
        },
        {
            177,
            "Bursa"
        },
        {
            168,
            "Al-Hasakeh"
        },
        {
            149,
            "Makkah"
        },
        {
            29,
            "Yaounde"
        },
        {
            35,
            "Xuanwei"
        },
        {
            35,
            "Dengzhou"
        },
        {
            80,
            "Palembang"
        },
        {
            145,
            "Nizhny Novgorod"
        },
        {
            23,
            "Guarulhos"
        },
        {
            35,
            "Heze"
        },
        {
            127,
            "Auckland"
        },
        {
            163,
            "Omdurman"
        },
        {
            35,
            "Shantou"
        },
        {
            35,
            "Leizhou"
        },
        {
            35,
            "Yongcheng"
        },
        {
            187,
            "Valencia"
        },
        {
            79,
            "Thane"
        },
        {
            183,
            "San Antonio"
        },
        {
            35,
            "Xinyang"
        },
        {
            35,
            "Luzhou"
        },
        {
            89,
            "Almaty"
        },
        {
            35,
            "Changshu"
        },
        {
            35,
            "Taixing"
        },
        {
            28,
            "Phnom Penh"
        },
        {
            35,
            "Laiwu"
        },
        {
            35,
            "Xiaoshan"
        },
        {
            35,
            "Yiyang"
        },
        {
            35,
            "Liuzhou"
        },
        {
            35,
            "Gaozhou"
        },
        {
            35,
            "Cixi"
        },
        {
            81,
            "Karaj"
        },
        {
            158,
            "Mogadishu"
        },
        {
            79,
            "Varanasi"
        },
        {
            6,
            "Cordoba"
        },
        {
            179,
            "Kampala"
        },
        {
            35,
            "Ruian"
        },
        {
            35,
            "Lianjiang"
        },
        {
            35,
            "Huaian"
        },
        {
            81,
            "Shiraz"
        },
        {
            133,
            "Multan"
        },
        {
            79,
            "Madurai"
        },
        {
            63,
            "Munchen"
        },
        {
            79,
            "Kalyan"
        },
        {
            35,
            "Quanzhou"
        },
        {
            177,
            "Adana"
        },
        {
            35,
            "Bazhong"
        },
        {
            120,
            "Fes"
        },
        {
            26,
            "Ouagadougou"
        },
        {
            35,
            "Haicheng"
        },
        {
            35,
            "Xishan"
        },
        {
            35,
            "Leiyang"
        },
        {
            139,
            "Kalookan"
        },
        {
            35,
            "Jingzhou"
        },
        {
            87,
            "Saitama"
        },
        {
            43,
            "Prague"
        },
        {
            35,
            "Fuqing"
        },
        {
            64,
            "Kumasi"
        },
        {
            79,
            "Meerut"
        },
        {
            133,
            "Hyderabad"
        },
        {
            35,
            "Lufeng"
        },
        {
            35,
            "Dongtai"
        },
        {
            35,
            "Yixing"
        },
        {
            35,
            "Mianyang"
        },
        {
            35,
            "Wenling"
        },
        {
            35,
            "Leqing"
        },
        {
            30,
            "Ottawa"
        },
        {
            35,
            "Yushu"
        },
        {
            36,
            "Barranquilla"
        },
        {
            87,
            "Hiroshima"
        },
        {
            35,
            "Chifeng"
        },
        {
            79,
            "Nashik"
        },
        {
            80,
            "Makasar"
        },
        {
            25,
            "Sofia"
        },
        {
            35,
            "Rizhao"
        },
        {
            139,
            "Davao"
        },
        {
            35,
            "Tianshui"
        },
        {
            35,
            "Huzhou"
        },
        {
            145,
            "Samara"
        },
        {
            145,
            "Omsk"
        },
        {
            133,
            "Gujranwala"
        },
        {
            9,
            "Adelaide"
        },
        {
            35,
            "Macheng"
        },
        {
            35,
            "Wuxian"
        },
        {
            35,
            "Bijie"
        },
        {
            35,
            "Yuzhou"
        },
        {
            35,
            "Leshan"
        },
        {
            6,
            "La Matanza"
        },
        {
            6,
            "Rosario"
        },
        {
            79,
            "Jabalpur"
        },
        {
            145,
            "Kazan"
        },
        {
            35,
            "Jimo"
        },
        {
            35,
            "Dingzhou"
        },
        {
            30,
            "Calgary"
        },
        {
            7,
            "Yerevan"
        },
        {
            120,
            "El-Jadida"
        },
        {
            79,
            "Jamshedpur"
        },
        {
            167,
            "Zurich"
        },
        {
            35,
            "Zoucheng"
        },
        {
            150,
            "Pikine-Guediawaye"
        },
        {
            35,
            "Anqiu"
        },
        {
            35,
            "Guang'an"
        },
        {
            145,
            "Chelyabinsk"
        },
        {
            72,
            "Conakry"
        },
        {
            79,
            "Asansol"
        },
        {
            35,
            "Shouguang"
        },
        {
            35,
            "Changzhou"
        },
        {
            92,
            "Ulsan"
        },
        {
            35,
            "Zhuji"
        },
        {
            114,
            "Toluca"
        },
        {
            120,
            "Marrakech"
        },
        {
            79,
            "Dhanbad"
        },
        {
            62,
            "Tbilisi"
        },
        {
            35,
            "Hanchuan"
        },
        {
            190,
            "Lusaka"
        },
        {
            35,
            "Qidong"
        },
        {
            79,
            "Faridabad"
        },
        {
            35,
            "Zaoyang"
        },
        {
            35,
            "Zhucheng"
        },
        {
            145,
            "Rostov-na-Donu"
        },
        {
            35,
            "Jiangdu"
        },
        {
            35,
            "Xiangcheng"
        },
        {
            35,
            "Zigong"
        },
        {
            35,
            "Jining"
        },
        {
            30,
            "Edmonton"
        },
        {
            79,
            "Allahabad"
        },
        {
            35,
            "Beiliu"
        },
        {
            180,
            "Dnipropetrovsk"
        },
        {
            35,
            "Gongzhuling"
        },
        {
            35,
            "Qinzhou"
        },
        {
            145,
            "Ufa"
        },
        {
            87,
            "Sendai"
        },
        {
            145,
            "Volgograd"
        },
        {
            35,
            "Ezhou"
        },
        {
            71,
            "Guatemala City"
        },
        {
            35,
            "Zhongxiang"
        },
        {
            125,
            "Amsterdam"
        },
        {
            17,
            "Brussels"
        },
        {
            109,
            "Bamako"
        },
        {
            35,
            "Ziyang"
        },
        {
            105,
            "Antananarivo"
        },
        {
            35,
            "Mudanjiang"
        },
        {
            79,
            "Amritsar"
        },
        {
            79,
            "Vijayawada"
        },
        {
            79,
            "Haora"
        },
        {
            180,
            "Donetsk"
        },
        {
            35,
            "Huazhou"
        },
        {
            79,
            "Pimpri Chinchwad"
        },
        {
            83,
            "Dublin"
        },
        {
            79,
            "Rajkot"
        },
        {
            35,
            "Lianyuan"
        },
        {
            35,
            "Liupanshui"
        },
        {
            130,
            "Kaduna"
        },
        {
            87,
            "Kitakyushu"
        },
        {
            35,
            "Qianjiang"
        },
        {
            145,
            "Perm"
        },
        {
            180,
            "Odessa"
        },
        {
            81,
            "Qom"
        },
        {
            35,
            "Yongchuan"
        },
        {
            133,
            "Peshawar"
        },
        {
            35,
            "Linzhou"
        },
        {
            35,
            "Benxi"
        },
        {
            117,
            "Ulaanbaatar"
        },
        {
            35,
            "Zhangqiu"
        },
        {
            35,
            "Yongzhou"
        },
        {
            79,
            "Srinagar"
        },
        {
            79,
            "Ghaziabad"
        },
        {
            63,
            "Koln"
        },
        {
            35,
            "Zhangjiagang"
        },
        {
            35,
            "Wafangdian"
        },
        {
            35,
            "Xianyang"
        },
        {
            35,
            "Liaocheng"
        },
        {
            81,
            "Ahwaz"
        },
        {
            35,
            "Taishan"
        },
        {
            35,
            "Linhai"
        },
        {
            35,
            "Feicheng"
        },
        {
            92,
            "Suwon"
        },
        {
            35,
            "Wuwei"
        },
        {
            35,
            "Haimen"
        },
        {
            35,
            "Liling"
        },
        {
            35,
            "Xinhui"
        },
        {
            177,
            "Gaziantep"
        },
        {
            145,
            "Krasnoyarsk"
        },
        {
            87,
            "Chiba"
        },
        {
            145,
            "Voronezh"
        },
        {
            79,
            "Durg-Bhilai Nagar"
        },
        {
            35,
            "Ruzhou"
        },
        {
            149,
            "Al-Madinah"
        },
        {
            35,
            "Yulin"
        },
        {
            92,
            "Seongnam"
        },
        {
            35,
            "Yueyang"
        },
        {
            35,
            "Yiwu"
        },
        {
            183,
            "San Jose"
        },
        {
            35,
            "Jixi"
        },
        {
            128,
            "Managua"
        },
        {
            35,
            "Xinyi"
        },
        {
            120,
            "Safi"
        },
        {
            35,
            "Guangyuan"
        },
        {
            159,
            "Soweto"
        },
        {
            35,
            "Zhangjiakou"
        },
        {
            35,
            "Baoding"
        },
        {
            36,
            "Cartagena"
        },
        {
            35,
            "Huludao"
        },
        {
            35,
            "Pingdingshan"
        },
        {
            85,
            "Torino"
        },
        {
            35,
            "Zengcheng"
        },
        {
            35,
            "Laiyang"
        },
        {
            35,
            "Qingzhou"
        },
        {
            79,
            "Aurangabad"
        },
        {
            168,
            "Lattakia"
        },
        {
            35,
            "Laizhou"
        },
        {
            79,
            "Thiruvananthapuram"
        },
        {
            35,
            "Weinan"
        },
        {
            35,
            "Wuchang"
        },
        {
            35,
            "Guangshui"
        },
        {
            35,
            "Gaizhou"
        },
        {
            166,
            "Gothenborg"
        },
        {
            35,
            "Xiaogan"
        },
        {
            35,
            "Jiaxing"
        },
        {
            79,
            "Kozhikode"
        },
        {
            35,
            "Zhuzhou"
        },
        {
            182,
            "Newcastle"
        },
        {
            35,
            "Hengyang"
        },
        {
            35,
            "Dehui"
        },
        {
            35,
            "Honghu"
        },
        {
            35,
            "Danyang"
        },
        {
            35,
            "Daye"
        },
        {
            79,
            "Solapur"
        },
        {
            35,
            "Xingning"
        },
        {
            35,
            "Xiangfan"
        },
        {
            50,
            "Shubra-El-Khema"
        },
        {
            35,
            "Luoding"
        },
        {
            79,
            "Gwalior"
        },
        {
            79,
            "Ranchi"
        },
        {
            35,
            "Huiyang"
        },
        {
            90,
            "Mombasa"
        },
        {
            35,
            "Jinzhou"
        },
        {
            35,
            "Jiangyan"
        },
        {
            35,
            "Chenghai"
        },
        {
            35,
            "Jiamusi"
        },
        {
            35,
            "Songzi"
        },
        {
            35,
            "Wujiang"
        },
        {
            79,
            "Jodhpur"
        },
        {
            23,
            "Duque de Caxias"
        },
        {
            35,
            "Xi'ning"
        },
        {
            35,
            "Yuyao"
        },
        {
            35,
            "Hezhou"
        },
        {
            35,
            "Jiangyou"
        },
        {
            79,
            "Tiruchchirappalli"
        },
        {
            35,
            "Baoshan"
        },
        {
            145,
            "Saratov"
        },
        {
            35,
            "Ankang"
        },
        {
            35,
            "Gaomi"
        },
        {
            35,
            "Yangchun"
        },
        {
            46,
            "Santiago"
        },
        {
            35,
            "Danzhou"
        },
        {
            21,
            "La Paz"
        },
        {
            35,
            "Zhuanghe"
        },
        {
            35,
            "Zhuhai"
        },
        {
            35,
            "Zhaodong"
        },
        {
            87,
            "Sakai"
        },
        {
            35,
            "Haikou"
        },
        {
            35,
            "Jiaonan"
        },
        {
            21,
            "El Alto"
        },
        {
            35,
            "Xuancheng"
        },
        {
            35,
            "Wuchuan"
        },
        {
            35,
            "Yuhang"
        },
        {
            35,
            "Qinhuangdao"
        },
        {
            80,
            "Bogor"
        },
        {
            81,
            "Kermanshah"
        },
        {
            35,
            "Longhai"
        },
        {
            182,
            "Liverpool"
        },
        {
            35,
            "Yanshi"
        },
        {
            79,
            "Guwahati"
        },
        {
            35,
            "Yichun"
        },
        {
            177,
            "Konya"
        },
        {
            187,
            "Barquisimeto"
        },
        {
            35,
            "Yingde"
        },
        {
            35,
            "Bengbu"
        },
        {
            35,
            "Yibin"
        },
        {
            79,
            "Chandigarh"
        },
        {
            35,
            "Xiangxiang"
        },
        {
            35,
            "Yinchuan"
        },
        {
            161,
            "Valencia"
        },
        {
            35,
            "Guilin"
        },
        {
            87,
            "Hamamatsu"
        },
        {
            23,
            "Sao Bernardo"
        },
        {
            168,
            "Deir El-Zor"
        },
        {
            94,
            "Bishkek"
        },
        {
            23,
            "Teresina"
        },
        {
            35,
            "Suihua"
        },
        {
            100,
            "Benghazi"
        },
        {
            35,
            "Jiutai"
        },
        {
            35,
            "Meishan"
        },
        {
            180,
            "Zaporizhya"
        },
        {
            35,
            "Gaoyou"
        },
        {
            60,
            "Marseille"
        },
        {
            35,
            "Kaifeng"
        },
        {
            35,
            "Changning"
        },
        {
            35,
            "Tongliao"
        },
        {
            23,
            "Natal"
        },
        {
            80,
            "Bandar Lampung"
        },
        {
            35,
            "Dongying"
        },
        {
            35,
            "Gaoan"
        },
        {
            35,
            "Langzhong"
        },
        {
            35,
            "Lichuan"
        },
        {
            79,
            "Hubli-Dharwad"
        },
        {
            79,
            "Mysore"
        },
        {
            87,
            "Niigata"
        },
        {
            183,
            "Indianapolis"
        },
        {
            35,
            "Jiaozhou"
        },
        {
            35,
            "Pingxiang"
        },
        {
            188,
            "Haiphong"
        },
        {
            138,
            "Arequipa"
        },
        {
            183,
            "Jacksonville"
        },
        {
            120,
            "Tanger"
        },
        {
            35,
            "Dandong"
        },
        {
            115,
            "Kishinev"
        },
        {
            145,
            "Krasnodar"
        },
        {
            40,
            "Zagreb"
        },
        {
            35,
            "Xinmi"
        },
        {
            35,
            "Chaohu"
        },
        {
            35,
            "Xinyu"
        },
        {
            35,
            "Gongyi"
        },
        {
            35,
            "Huixian"
        },
        {
            35,
            "Xinxiang"
        },
        {
            159,
            "Port Elizabeth"
        },
        {
            6,
            "Mendoza"
        },
        {
            35,
            "Nantong"
        },
        {
            35,
            "Pengzhou"
        },
        {
            14,
            "Khulna"
        },
        {
            80,
            "Malang"
        },
        {
            80,
            "Padang"
        },
        {
            35,
            "Anyang"
        },
        {
            35,
            "Renqiu"
        },
        {
            35,
            "Foshan"
        },
        {
            35,
            "Anshun"
        },
        {
            114,
            "Chihuahua"
        },
        {
            23,
            "Campo Grande"
        },
        {
            140,
            "Lodz"
        },
        {
            92,
            "Goyang"
        },
        {
            130,
            "Benin City"
        },
        {
            92,
            "Bucheon"
        },
        {
            35,
            "Gaocheng"
        },
        {
            35,
            "Pulandian"
        },
        {
            35,
            "Hejian"
        },
        {
            35,
            "Dafeng"
        },
        {
            140,
            "Krakow"
        },
        {
            35,
            "Enshi"
        },
        {
            35,
            "Dongyang"
        },
        {
            180,
            "Lviv"
        },
        {
            35,
            "Kunshan"
        },
        {
            35,
            "Shuangcheng"
        },
        {
            79,
            "Salem"
        },
        {
            35,
            "Jiaozuo"
        },
        {
            149,
            "Ad-Dammam"
        },
        {
            35,
            "Huaibei"
        },
        {
            35,
            "Liyang"
        },
        {
            172,
            "Samut Prakan"
        },
        {
            35,
            "Rongcheng"
        },
        {
            35,
            "Cenxi"
        },
        {
            91,
            "Nampho"
        },
        {
            183,
            "Columbus"
        },
        {
            79,
            "Bareilly"
        },
        {
            35,
            "Leping"
        },
        {
            35,
            "Laixi"
        },
        {
            35,
            "Liaoyang"
        },
        {
            35,
            "Zhaotong"
        },
        {
            84,
            "Jerusalem"
        },
        {
            35,
            "Tainan"
        },
        {
            114,
            "Cuernavaca"
        },
        {
            96,
            "Riga"
        },
        {
            35,
            "Linfen"
        },
        {
            30,
            "Quebec City"
        },
        {
            35,
            "Lingbao"
        },
        {
            35,
            "Shangyu"
        },
        {
            35,
            "Wuan"
        },
        {
            35,
            "Hailun"
        },
        {
            35,
            "Xingyi"
        },
        {
            35,
            "Wuxue"
        },
        {
            139,
            "Cebu"
        },
        {
            114,
            "Aguascalientes"
        },
        {
            145,
            "Tolyatti"
        },
        {
            30,
            "Hamilton"
        },
        {
            35,
            "Zhoushan"
        },
        {
            35,
            "Langfang"
        },
        {
            23,
            "Osasco"
        },
        {
            172,
            "Nonthaburi"
        },
        {
            35,
            "Dashiqiao"
        },
        {
            35,
            "Tongxiang"
        },
        {
            35,
            "Yichang"
        },
        {
            35,
            "Yangzhou"
        },
        {
            106,
            "Blantyre City"
        },
        {
            91,
            "Hamhung"
        },
        {
            79,
            "Jalandhar"
        },
        {
            168,
            "Al-Rakka"
        },
        {
            129,
            "Niamey"
        },
        {
            35,
            "Xiangtan"
        },
        {
            30,
            "Winnipeg"
        },
        {
            2,
            "Oran"
        },
        {
            79,
            "Kota"
        },
        {
            161,
            "Sevilla"
        },
        {
            79,
            "Navi Mumbai"
        },
        {
            130,
            "Port Harcourt"
        },
        {
            114,
            "Saltillo"
        },
        {
            163,
            "Khartoum North"
        },
        {
            87,
            "Shizuoka"
        },
        {
            35,
            "Yuanjiang"
        },
        {
            79,
            "Raipur"
        },
        {
            180,
            "Kryviy Rig"
        },
        {
            35,
            "Yingkou"
        },
        {
            35,
            "Wuhu"
        },
        {
            35,
            "Zhenjiang"
        },
        {
            35,
            "Nankang"
        },
        {
            35,
            "Wugang"
        },
        {
            35,
            "Hegang"
        },
        {
            35,
            "Linqing"
        },
        {
            159,
            "Pretoria"
        },
        {
            35,
            "Zunyi"
        },
        {
            35,
            "Panzhihua"
        },
        {
            183,
            "Austin"
        },
        {
            35,
            "Changle"
        },
        {
            35,
            "Lianyungang"
        },
        {
            35,
            "Yancheng"
        },
        {
            35,
            "Zunhua"
        },
        {
            35,
            "Changyi"
        },
        {
            35,
            "Qiongshan"
        },
        {
            192,
            "Bulawayo"
        },
        {
            35,
            "Wendeng"
        },
        {
            87,
            "Okayama"
        },
        {
            120,
            "Rabat"
        },
        {
            80,
            "Pakanbaru"
        },
        {
            35,
            "Nehe"
        },
        {
            183,
            "Memphis"
        },
        {
            23,
            "Joao Pessoa"
        },
        {
            124,
            "Kathmandu"
        },
        {
            35,
            "Longkou"
        },
        {
            35,
            "Shengzhou"
        },
        {
            177,
            "Antalya"
        },
        {
            87,
            "Kumamoto"
        },
        {
            106,
            "Lilongwe"
        },
        {
            114,
            "Mexicali"
        },
        {
            35,
            "Kaiping"
        },
        {
            85,
            "Palermo"
        },
        {
            79,
            "Aligarh"
        },
        {
            182,
            "Nottingham"
        },
        {
            182,
            "Bristol"
        },
        {
            35,
            "Botou"
        },
        {
            35,
            "Fengnan"
        },
        {
            89,
            "Astana"
        },
        {
            35,
            "Yizhou"
        },
        {
            79,
            "Amravati"
        },
        {
            183,
            "Nashville-Davidson"
        },
        {
            80,
            "Batam"
        },
        {
            145,
            "Orenburg"
        },
        {
            35,
            "Zhuozhou"
        },
        {
            183,
            "Las Vegas"
        },
        {
            114,
            "Cancun"
        },
        {
            35,
            "Longyan"
        },
        {
            131,
            "Oslo"
        },
        {
            79,
            "Tiruppur"
        },
        {
            102,
            "Vilnus"
        },
        {
            63,
            "Bremen"
        },
        {
            9,
            "Gold Coast-Tweed"
        },
        {
            35,
            "Gaobeidian"
        },
        {
            79,
            "Mangalore"
        },
        {
            35,
            "Songyuan"
        },
        {
            35,
            "Yangjiang"
        },
        {
            35,
            "Wanyuan"
        },
        {
            35,
            "Jiangmen"
        },
        {
            35,
            "Xingtai"
        },
        {
            35,
            "Shaoguan"
        },
        {
            23,
            "Feira de Santana"
        },
        {
            35,
            "Guixi"
        },
        {
            35,
            "Ruijin"
        },
        {
            81,
            "Zahedan"
        },
        {
            35,
            "Jinzhong"
        },
        {
            183,
            "Portland"
        },
        {
            35,
            "Jintan"
        },
        {
            114,
            "Reynosa"
        },
        {
            130,
            "Ilorin"
        },
        {
            183,
            "Oklahoma City"
        },
        {
            172,
            "Nakhon Ratchasima"
        },
        {
            33,
            "N'Djamena"
        },
        {
            35,
            "Shangzhou"
        },
        {
            35,
            "Panshi"
        },
        {
            81,
            "Kerman"
        },
        {
            35,
            "Kaiyuan"
        },
        {
            133,
            "Islmabad"
        },
        {
            79,
            "Bikaner"
        },
        {
            170,
            "Dushanbe"
        },
        {
            95,
            "Vientiane"
        },
        {
            79,
            "Dehradun"
        },
        {
            35,
            "Zhangshu"
        },
        {
            35,
            "Beining"
        },
        {
            181,
            "Abu Dhabi"
        },
        {
            89,
            "Shimkent"
        },
        {
            35,
            "Xingcheng"
        },
        {
            50,
            "Imbaba"
        },
        {
            35,
            "Yicheng"
        },
        {
            104,
            "Skoplje"
        },
        {
            82,
            "Kadhimain"
        },
        {
            149,
            "At-Ta'if"
        },
        {
            35,
            "Dali"
        },
        {
            35,
            "Fuding"
        },
        {
            35,
            "Renhuai"
        },
        {
            79,
            "Mira-Bhayandar"
        },
        {
            145,
            "Kemerovo"
        },
        {
            63,
            "Duisburg"
        },
        {
            81,
            "Rasht"
        },
        {
            35,
            "Haining"
        },
        {
            82,
            "Mosul"
        },
        {
            114,
            "Hermosillo"
        },
        {
            35,
            "Tongcheng"
        },
        {
            35,
            "Shulan"
        },
        {
            35,
            "Miluo"
        },
        {
            79,
            "Bhubaneswar"
        },
        {
            35,
            "Yangquan"
        },
        {
            35,
            "Chenzhou"
        },
        {
            35,
            "Haiyang"
        },
        {
            114,
            "Morelia"
        },
        {
            35,
            "Huangshi"
        },
        {
            35,
            "Xinmin"
        },
        {
            145,
            "Barnaul"
        },
        {
            35,
            "Qixia"
        },
        {
            23,
            "Jaboatao"
        },
        {
            35,
            "Chongzhou"
        },
        {
            35,
            "Yingcheng"
        },
        {
            161,
            "Zaragoza"
        },
        {
            35,
            "Changzhi"
        },
        {
            35,
            "Qujing"
        },
        {
            35,
            "Linghai"
        },
        {
            35,
            "Changge"
        },
        {
            138,
            "Trujillo"
        },
        {
            114,
            "Tampico"
        },
        {
            35,
            "Maoming"
        },
        {
            6,
            "La Plata"
        },
        {
            187,
            "Ciudad Guayana"
        },
        {
            79,
            "Moradabad"
        },
        {
            35,
            "Jieshou"
        },
        {
            182,
            "Sheffield"
        },
        {
            35,
            "Donggang"
        },
        {
            35,
            "Jingjiang"
        },
        {
            35,
            "Acheng"
        },
        {
            114,
            "Acapulco"
        },
        {
            114,
            "Veracruz"
        },
        {
            145,
            "Ulyanovsk"
        },
        {
            140,
            "Wroclaw"
        },
        {
            35,
            "Jieyang"
        },
        {
            35,
            "Shaoxing"
        },
        {
            35,
            "Qian'an"
        },
        {
            35,
            "Nanchuan"
        },
        {
            35,
            "Qionglai"
        },
        {
            35,
            "Deyang"
        },
        {
            87,
            "Sagamihara"
        },
        {
            35,
            "Fuxin"
        },
        {
            35,
            "Jiyuan"
        },
        {
            34,
            "Puente Alto"
        },
        {
            35,
            "Qufu"
        },
        {
            35,
            "Gaoyao"
        },
        {
            79,
            "Gorakhpur"
        },
        {
            183,
            "Fort Worth"
        },
        {
            35,
            "Xinji"
        },
        {
            6,
            "San Miguel"
        },
        {
            35,
            "Dujiangyan"
        },
        {
            125,
            "The Hague"
        },
        {
            79,
            "Bhiwandi"
        },
        {
            35,
            "Lingyuan"
        },
        {
            35,
            "Xingyang"
        },
        {
            130,
            "Maiduguri"
        },
        {
            85,
            "Genova"
        },
        {
            35,
            "Meihekou"
        },
        {
            145,
            "Izhevsk"
        },
        {
            92,
            "Jeonju"
        },
        {
            35,
            "Leling"
        },
        {
            35,
            "Xichang"
        },
        {
            162,
            "Colombo"
        },
        {
            130,
            "Zaria"
        },
        {
            35,
            "Anlu"
        },
        {
            183,
            "Charlotte"
        },
        {
            35,
            "Yizheng"
        },
        {
            166,
            "Malmo"
        },
        {
            35,
            "Weihai"
        },
        {
            35,
            "Xinzheng"
        },
        {
            35,
            "Dengfeng"
        },
        {
            145,
            "Vladivostok"
        },
        {
            35,
            "Shaoyang"
        },
        {
            35,
            "Taizhou"
        },
        {
            79,
            "Jammu"
        },
        {
            35,
            "Lanxi"
        },
        {
            35,
            "Yuncheng"
        },
        {
            87,
            "Kagoshima"
        },
        {
            145,
            "Yaroslave"
        },
        {
            23,
            "Contagem"
        },
        {
            35,
            "Shishou"
        },
        {
            35,
            "Panjin"
        },
        {
            139,
            "Zamboanga"
        },
        {
            81,
            "Orumiyeh"
        },
        {
            35,
            "Binzhou"
        },
        {
            90,
            "Kisumu"
        },
        {
            35,
            "Baoji"
        },
        {
            183,
            "El Paso"
        },
        {
            35,
            "Yunzhou"
        },
        {
            177,
            "Diyarbakir"
        },
        {
            35,
            "Jurong"
        },
        {
            35,
            "Zhaoyuan"
        },
        {
            35,
            "Huizhou"
        },
        {
            35,
            "Tianchang"
        },
        {
            63,
            "Dortmund"
        },
        {
            35,
            "Shihezi"
        },
        {
            35,
            "Shiyan"
        },
        {
            79,
            "Cuttack"
        },
        {
            21,
            "Cochabamba"
        },
        {
            92,
            "Cheongju"
        },
        {
            35,
            "Jingmen"
        },
        {
            35,
            "Shangzhi"
        },
        {
            35,
            "Anqing"
        },
        {
            91,
            "Chongjin"
        },
        {
            63,
            "Stuttgart"
        },
        {
            35,
            "Rushan"
        },
        {
            86,
            "Kingston"
        },
        {
            183,
            "Milwaukee"
        },
        {
            23,
            "Sorocaba"
        },
        {
            182,
            "Glasgow"
        },
        {
            145,
            "Khabarovsk"
        },
        {
            35,
            "Guanghan"
        },
        {
            79,
            "Warangal"
        },
        {
            145,
            "Irkutsk"
        },
        {
            145,
            "Tyumen"
        },
        {
            6,
            "Lomas de Zamora"
        },
        {
            35,
            "Beipiao"
        },
        {
            87,
            "Funabashi"
        },
        {
            35,
            "Mingguang"
        },
        {
            63,
            "Dusseldorf"
        },
        {
            35,
            "Shenzhou"
        },
        {
            35,
            "Zhangzhou"
        },
        {
            35,
            "Xianning"
        },
        {
            35,
            "Maanshan"
        },
        {
            80,
            "Bandjarmasin"
        },
        {
            138,
            "Callao"
        },
        {
            140,
            "Poznan"
        },
        {
            177,
            "Kayseri"
        },
        {
            172,
            "Chon Buri"
        },
        {
            133,
            "Quetta"
        },
        {
            35,
            "Shuozhou"
        },
        {
            80,
            "Samarinda"
        },
        {
            59,
            "Helsinki"
        },
        {
            35,
            "Akesu"
        },
        {
            145,
            "Novokuznetsk"
        },
        {
            161,
            "Malaga"
        },
        {
            35,
            "Fengcheng"
        },
        {
            87,
            "Hachioji"
        },
        {
            35,
            "Beihai"
        },
        {
            79,
            "Jamnagar"
        },
        {
            112,
            "Nouakchott"
        },
        {
            35,
            "Bazhou"
        },
        {
            35,
            "Yongkang"
        },
        {
            183,
            "Louisville"
        },
        {
            35,
            "Chizhou"
        },
        {
            35,
            "Huaiyin"
        },
        {
            35,
            "Fuan"
        },
        {
            79,
            "Bhilai Nagar"
        },
        {
            35,
            "Dezhou"
        },
        {
            145,
            "Makhachkala"
        },
        {
            35,
            "Xingping"
        },
        {
            35,
            "Jiujiang"
        }
    };

    // Country, region, town, latitude, longitude.
    static final Object[][] cityCoordinates = {
        {
            "UK",
            "Greater London",
            "London",
            (float) 51.50,
            (float) -0.1262
        },
        {
            "UK",
            "West Midlands",
            "Birmingham",
            (float) 52.483,
            (float) -1.8936
        },
        {
            "UK",
            "Yorkshire",
            "Leeds",
            (float) 53.8,
            (float) -1.549
        },
        {
            "UK",
            "Yorkshire",
            "Sheffield",
            (float) 53.383,
            (float) -1.465
        },
        {
            "UK",
            "Yorkshire",
            "Bradford",
            (float) 53.79,
            (float) -1.75
        },
        {
            "UK",
            "Lancashire",
            "Liverpool",
            (float) 53.411,
            (float) -2.978
        },
        {
            "UK",
            "Gloucestershire",
            "Bristol",
            (float) 51.455,
            (float) -2.592
        },
        {
            "UK",
            "Greater Manchester",
            "Manchester",
            (float) 53.48,
            (float) -2.234
        },
        {
            "Scotland",
            "Lanarkshire",
            "Glasgow",
            (float) 55.865,
            (float) -4.257
        },
        {
            "Scotland",
            "Midlothian",
            "Edinburgh",
            (float) 55.95,
            (float) -3.187
        },
        {
            "France",
            "Ile-de-France",
            "Paris",
            (float) 48.8567,
            (float) 2.351
        },
        {
            "France",
            "Provence",
            "Marseille",
            (float) 43.297,
            (float) 5.381
        },
        {
            "France",
            "Rhone-Alpes",
            "Lyon",
            (float) 45.7673,
            (float) 4.8343
        },
        {
            "France",
            "Midi-Pyrenees",
            "Toulouse",
            (float) 43.6044,
            (float) 1.443
        },
        {
            "France",
            "Provence",
            "Nice",
            (float) 43.703,
            (float) 7.266
        },
        {
            "France",
            "Alsace",
            "Strasbourg",
            (float) 48.582,
            (float) 7.743
        },
        {
            "France",
            "Pays de la Loire",
            "Nantes",
            (float) 47.216,
            (float) -1.556
        },
        {
            "France",
            "Aquitaine",
            "Bordeaux",
            (float) 44.837,
            (float) -0.576
        },
        {
            "France",
            "Languedoc",
            "Montpellier",
            (float) 43.608,
            (float) 3.879
        },
        {
            "France",
            "Brittany",
            "Rennes",
            (float) 48.111,
            (float) -1.68
        },
        {
            Countries.GERMANY,
            "Berlin-Brandenburg",
            "Berlin",
            (float) 52.523,
            (float) 13.411
        },
        {
            Countries.GERMANY,
            "Hamburg Metro.",
            "Hamburg",
            (float) 53.553,
            (float) 9.991
        },
        {
            Countries.GERMANY,
            "NRW",
            "Koln",
            (float) 50.937,
            (float) 6.960
        },
        {
            Countries.GERMANY,
            "NRW",
            "Monchengladbach",
            (float) 51.180,
            (float) 6.442
        },
        {
            Countries.GERMANY,
            "Bayern",
            "Munchen",
            (float) 48.136,
            (float) 11.577
        },
        {
            Countries.GERMANY,
            "Hesse",
            "Frankfurt",
            (float) 50.110,
            (float) 8.682
        },
        {
            Countries.SPAIN,
            "Madrid",
            "Madrid",
            (float) 40.416,
            (float) -3.700
        },
        {
            Countries.SPAIN,
            "Cataluna",
            "Barcelona",
            (float) 41.387,
            (float) 2.169
        },
        {
            Countries.SPAIN,
            "Cataluna",
            "Sabadell",
            (float) 41.548,
            (float) 2.107
        },
        {
            Countries.SPAIN,
            "Bizkaia",
            "Bilbao",
            (float) 43.257,
            (float) -2.923
        },
        {
            Countries.SPAIN,
            "Baleares", "Palma De Mallorca",
            (float) 39.569,
            (float) 2.650
        },
        {
            Countries.SPAIN,
            "Andalusia",
            "Seville",
            (float) 37.382,
            (float) -5.996
        },
        {
            Countries.SPAIN,
            "Valencia",
            "Valencia",
            (float) 39.470,
            (float) -0.376
        },
        {
            Countries.SPAIN,
            "Aragon",
            "Zaragoza",
            (float) 41.656,
            (float) -0.876
        },
        {
            "Portugal",
            "Lisboa",
            "Lisbon",
            (float) 38.706,
            (float) -9.135
        },
        {
            Countries.ITALY,
            "Lazio",
            "Rome",
            (float) 41.8955,
            (float) 12.4823
        },
        {
            Countries.ITALY,
            "Lombardia",
            "Milano",
            (float) 45.463,
            (float) 9.188
        },
        {
            Countries.ITALY,
            "Piemonte",
            "Torino",
            (float) 45.070,
            (float) 7.684
        },
        {
            Countries.ITALY,
            "Campania",
            "Napoli",
            (float) 40.840,
            (float) 14.252
        },
        {
            Countries.ITALY,
            "Sicily",
            "Palermo",
            (float) 38.115,
            (float) 13.361
        },
        {
            Countries.ITALY,
            "Liguria",
            "Genoa",
            (float) 44.407,
            (float) 8.934
        },
        {
            Countries.ITALY,
            "Emilia-Romagna",
            "Bologna",
            (float) 44.494,
            (float) 11.346
        },
        {
            Countries.ITALY,
            "Tuscany",
            "Firenze",
            (float) 43.768,
            (float) 11.256
        },
        {
            Countries.ITALY,
            "Apulia",
            "Bari",
            (float) 41.125,
            (float) 16.872
        },
        {
            Countries.RUSSIA,
            "Moscow",
            "Moscow",
            (float) 55.7558,
            (float) 37.6176
        },
        {
            Countries.RUSSIA,
            "Northwestern",
            "Saint Petersburg",
            (float) 60.076,
            (float) 30.121
        },
        {
            Countries.RUSSIA,
            "Novosibirsk Oblast",
            "Novosibirsk",
            (float) 55.033,
            (float) 82.916
        },
        {
            "Ukraine",
            "Kiev",
            "Kiev",
            (float) 50.450,
            (float) 30.523
        },
        {
            "Belarus",
            "Minsk",
            "Minsk",
            (float) 53.900,
            (float) 27.566
        },
        {
            Countries.NETHERLANDS,
            "North Holland",
            "Amsterdam",
            (float) 52.373,
            (float) 4.892
        },
        {
            Countries.NETHERLANDS,
            "South Holland",
            "Rotterdam",
            (float) 51.924,
            (float) 4.481
        },
        {
            Countries.NETHERLANDS,
            "South Holland",
            "The Hague",
            (float) 52.070,
            (float) 4.300
        },
        {
            "Belgium",
            "Antwerp",
            "Antwerp",
            (float) 51.219,
            (float) 4.402
        },
        {
            "Belgium",
            "Bruxelles",
            "Bruxelles",
            (float) 50.850,
            (float) 4.351
        },
        {
            Countries.POLAND,
            "Lodz Voivodeship",
            "Lodz",
            (float) 51.759,
            (float) 19.456
        },
        {
            Countries.POLAND,
            "Masovian",
            "Warszawa",
            (float) 52.229,
            (float) 21.012
        },
        {
            Countries.POLAND,
            "Lesser Poland",
            "Krakow",
            (float) 50.064,
            (float) 19.945
        },
        {
            "Switzerland",
            "Vaud",
            "Lausanne",
            (float) 46.520,
            (float) 6.633
        },
        {
            Countries.SWEDEN,
            "Ostergotland",
            "Linkoping",
            (float) 58.410,
            (float) 15.621
        },
        {
            Countries.SWEDEN,
            "Sodermanland",
            "Stockholm",
            (float) 59.328,
            (float) 18.064
        },
        {
            Countries.FINLAND,
            "Uusimaa",
            "Helsinki",
            (float) 60.166,
            (float) 24.943
        },
        {
            Countries.NORWAY,
            "Ostlandet",
            "Oslo",
            (float) 59.913,
            (float) 10.752
        },
        {
            Countries.DENMARK,
            "South Denmark",
            "Odense",
            (float) 55.403,
            (float) 10.402
        },
        {
            Countries.DENMARK,
            "Copenhagen",
            "Copenhagen",
            (float) 55.676,
            (float) 12.568
        },
        {
            "Czech Republic",
            "Prague",
            "Prague",
            (float) 50.087,
            (float) 14.420
        },
        {
            "Macedonia",
            "Skopje",
            "Skopje",
            (float) 42.003,
            (float) 21.452
        },
        {
            "Bulgaria",
            "Sofia",
            "Sofia",
            (float) 42.696,
            (float) 23.326
        },
        {
            "Austria",
            "Wien",
            "Wien",
            (float) 48.208,
            (float) 16.373
        },
        {
            "Austria",
            "Steiermark",
            "Graz",
            (float) 47.070,
            (float) 15.439
        },
        {
            "Andorra",
            "Andorra",
            "Andorra",
            (float) 42.546,
            (float) 1.601
        },
        {
            "Greece",
            "Attica",
            "Athens",
            (float) 37.975,
            (float) 23.736
        },
        {
            "Israel",
            "Jerusalem",
            "Jerusalem",
            (float) 31.768,
            (float) 35.213
        },
        {
            "Turkey",
            "Marmara",
            "Istanbul",
            (float) 41.005,
            (float) 28.977
        },
        {
            "USA",
            "Maine",
            "Augusta",
            (float) 44.3106,
            (float) -69.7795
        },
        {
            "USA",
            "New Hampshire",
            "Concord",
            (float) 43.2081,
            (float) -71.5376
        },
        {
            "USA",
            "Massachusetts",
            "Boston",
            (float) 42.3584,
            (float) -71.0598
        },
        {
            "USA",
            "Rhode Island",
            "Providence",
            (float) 41.8240,
            (float) -71.4128
        },
        {
            "USA",
            "Connecticut",
            "Hartford",
            (float) 41.7637,
            (float) -72.6851
        },
        {
            "USA",
            "Vermont",
            "Montpelier",
            (float) 44.2601,
            (float) -72.5754
        },
        {
            "USA",
            "NY",
            "New York",
            (float) 40.7579,
            (float) -73.9707
        },
        {
            "USA",
            "Pennsylvania",
            "Philadelphia",
            (float) 39.9523,
            (float) -75.1638
        },
        {
            "USA",
            "Delaware",
            "Dover",
            (float) 39.1582,
            (float) -75.5244
        },
        {
            "USA",
            "Pennsylvania",
            "Pittsburgh",
            (float) 40.4406,
            (float) -79.9959
        },
        {
            "USA",
            "New Jersey",
            "Atlantic City",
            (float) 39.3643,
            (float) -74.4229
        },
        {
            "USA",
            "Maryland",
            "Annapolis",
            (float) 38.9784,
            (float) -76.4922
        },
        {
            "USA",
            "DC",
            "Washington D.C.",
            (float) 38.8951,
            (float) -77.0364
        },
        {
            "USA",
            "Virginia",
            "Richmond",
            (float) 37.5430,
            (float) -77.4691
        },
        {
            "USA",
            "West Virginia",
            "Charleston",
            (float) 38.3498,
            (float) -81.6326
        },
        {
            "USA",
            "Kentucky",
            "Frankfort",
            (float) 38.2009,
            (float) -84.8733
        },
        {
            "USA",
            "Tennessee",
            "Nashville",
            (float) 36.1659,
            (float) -86.7844
        },
        {
            "USA",
            "North Carolina",
            "Raleigh",
            (float) 35.7721,
            (float) -78.6386
        },
        {
            "USA",
            "South Carolina",
            "Columbia",
            (float) 34.0007,
            (float) -81.0348
        },
        {
            "USA",
            "Georgia",
            "Atlanta",
            (float) 33.749,
            (float) -84.388
        },
        {
            "USA",
            "Alabama",
            "Montgomery",
            (float) 32.3668,
            (float) -86.3000
        },
        {
            "USA",
            "Florida",
            "Orlando",
            (float) 28.5383,
            (float) -81.3792
        },
        {
            "USA",
            "Louisiana",
            "New Orleans",
            (float) 29.9647,
            (float) -90.0706
        },
        {
            "USA",
            "Mississippi",
            "Jackson",
            (float) 32.2988,
            (float) -90.1848
        },
        {
            "USA",
            "Arkansas",
            "Little Rock",
            (float) 34.7465,
            (float) -92.2896
        },
        {
            "USA",
            "Missouri",
            "Jefferson City",
            (float) 38.5767,
            (float) -92.1735
        },
        {
            "USA",
            "Iowa",
            "Des Moines",
            (float) 41.6005,
            (float) -93.6091
        },
        {
            "USA",
            "Ohio",
            "Columbus",
            (float) 39.9612,
            (float) -82.9988
        },
        {
            "USA",
            "Michigan",
            "Lansing",
            (float) 42.7325,
            (float) -84.5555
        },
        {
            "USA",
            "Michigan",
            "Detroit",
            (float) 42.3314,
            (float) -83.0458
        },
        {
            "USA",
            "Illinois",
            "Springfield",
            (float) 39.7817,
            (float) -89.6501
        },
        {
            "USA",
            "Illinois",
            "Chicago",
            (float) 41.8781,
            (float) -87.6298
        },
        {
            "USA",
            "Wisconsin",
            "Madison",
            (float) 43.0731,
            (float) -89.4012
        },
        {
            "USA",
            "Minnesota",
            "Minneapolis",
            (float) 44.98,
            (float) -93.2638
        },
        {
            "USA",
            "Montana",
            "Helena",
            (float) 46.5958,
            (float) -112.0270
        },
        {
            "USA",
            "Idaho",
            "Boise",
            (float) 43.6126,
            (float) -116.2111
        },
        {
            "USA",
            "Wyoming",
            "Cheyenne",
            (float) 41.1400,
            (float) -104.8202
        },
        {
            "USA",
            "North Dakota",
            "Bismark",
            (float) 46.8083,
            (float) -100.7837
        },
        {
            "USA",
            "South Dakota",
            "Pierre",
            (float) 44.3683,
            (float) -100.3510
        },
        {
            "USA",
            "Nebraska",
            "Lincoln",
            (float) 40.8069,
            (float) -96.6817
        },
        {
            "USA",
            "Kansas",
            "Topeka",
            (float) 39.0558,
            (float) -95.6890
        },
        {
            "USA",
            "Oklahoma",
            "Oklahoma City",
            (float) 35.4676,
            (float) -97.5164
        },
        {
            "USA",
            "Colorado",
            "Denver",
            (float) 39.7392,
            (float) -104.9847
        },
        {
            "USA",
            "Texas",
            "Austin",
            (float) 30.2672,
            (float) -97.7431
        },
        {
            "USA",
            "Texas",
            "Dallas",
            (float) 32.8030,
            (float) -96.7699
        },
        {
            "USA",
            "New Mexico",
            "Santa Fe",
            (float) 35.6870,
            (float) -105.9378
        },
        {
            "USA",
            "Utah",
            "Salt Lake City",
            (float) 40.7608,
            (float) -111.8910
        },
        {
            "USA",
            "Arizona",
            "Phoenix",
            (float) 33.4484,
            (float) -112.0740
        },
        {
            "USA",
            "Nevada",
            "Reno",
            (float) 39.5296,
            (float) -119.8138
        },
        {
            "USA",
            "Nevada",
            "Las Vegas",
            (float) 36.1146,
            (float) -115.1728
        },
        {
            "USA",
            "California",
            "Sacramento",
            (float) 38.5816,
            (float) -121.4944
        },
        {
            "USA",
            "California",
            "San Francisco",
            (float) 37.7749,
            (float) -122.4194
        },
        {
            "USA",
            "California",
            "Los Angeles",
            (float) 34.0522,
            (float) -118.2437
        },
        {
            "USA",
            "California",
            "San Diego",
            (float) 32.7153,
            (float) -117.1573
        },
        {
            "USA",
            "California",
            "San Jose",
            (float) 37.3390,
            (float) -121.8950
        },
        {
            "USA",
            "Oregon",
            "Portland",
            (float) 45.5235,
            (float) -122.6762
        },
        {
            "USA",
            "Washington",
            "Seattle",
            (float) 47.6062,
            (float) -122.3321
        },
        {
            "USA",
            "Alaska",
            "Juneau",
            (float) 58.3019,
            (float) -134.4197
        },
        {
            "USA",
            "Hawaii",
            "Honolulu",
            (float) 21.3069,
            (float) -157.8583
        },
        {
            "Canada",
            "Ontario",
            "Toronto",
            (float) 43.6525,
            (float) -79.3817
        },
        {
            "Canada",
            "Quebec",
            "Montreal",
            (float) 45.5089,
            (float) -73.5542
        },
        {
            "Canada",
            "British Columbia",
            "Vancouver",
            (float) 49.2485,
            (float) -123.1088
        },
        {
            "Canada",
            "Alberta",
            "Calgary",
            (float) 51.0450, (float)
            -114.0572
        },
        {
            "Canada",
            "Alberta",
            "Edmonton",
            (float) 53.5436,
            (float) -113.4905
        },
        {
            "Canada",
            "Ontario",
            "Ottawa",
            (float) 45.4116,
            (float) -75.6982
        },
        {
            "Mexico",
            "Federal District",
            "Mexico City",
            (float) 19.432,
            (float) -99.133
        },
        {
            "Argentina",
            "Buenos Aires",
            "Buenos Aires",
            (float) -34.608,
            (float) -58.373
        },
        {
            "Argentina",
            "Cordoba",
            "Cordoba",
            (float) -31.810,
            (float) -62.907
        },
        {
            Countries.BRAZIL,
            "Sao Paulo",
            "Sao Paulo",
            (float) -21.911,
            (float) -49.3653
        },
        {
            Countries.BRAZIL,
            "Sudeste",
            "Rio de Janeiro",
            (float) -22.903,
            (float) -43.209
        },
        {
            Countries.BRAZIL,
            "Minas Gerais",
            "Belo Horizonte",
            (float) -19.919,
            (float) -43.938
        },
        {
            Countries.BRAZIL,
            "Distrito Federal",
            "Brasilia",
            (float) -15.813,
            (float) -47.923
        },
        {
            Countries.CHINA,
            "Taiwan",
            "Taipei",
            (float) 25.091,
            (float) 121.559
        },
        {
            Countries.CHINA, "HK", "Hong Kong", (float) 22.396, (float) 114.109
        },
        {
            Countries.CHINA,
            "Shanghai",
            "Shanghai",
            (float) 31.2304,
            (float) 121.4737
        },
        {
            Countries.CHINA,
            "Guangdong",
            "Guangzhou",
            (float) 23.129,
            (float) 113.264
        },
        {
            Countries.CHINA,
            "Beijing",
            "Beijing",
            (float) 39.904,
            (float) 116.407
        },
        {
            Countries.CHINA,
            "Guangdong",
            "Shantou",
            (float) 23.353,
            (float) 116.681
        },
        {
            Countries.CHINA,
            "Guangdong",
            "Shenzhen",
            (float) 22.543,
            (float) 114.057
        },
        {
            Countries.CHINA,
            "Tianjin",
            "Tianjin",
            (float) 39.084,
            (float) 117.201
        },
        {
            Countries.JAPAN,
            "Kanto",
            "Tokyo",
            (float) 35.689,
            (float) 139.691
        },
        {
            Countries.JAPAN,
            "Kanagawa",
            "Yokohama",
            (float) 35.443,
            (float) 139.638
        },
        {
            Countries.JAPAN,
            "Osaka",
            "Osaka",
            (float) 34.693,
            (float) 135.502
        },
        {
            Countries.JAPAN,
            "Aichi",
            "Nagoya",
            (float) 35.181,
            (float) 136.900
        },
        {
            Countries.JAPAN,
            "Hokkaido",
            "Sapporo",
            (float) 43.062,
            (float) 141.354
        },
        {
            Countries.JAPAN,
            "Hyogo",
            "Kobe",
            (float) 34.690,
            (float) 135.195
        },
        {
            Countries.JAPAN,
            "Kyoto",
            "Kyoto",
            (float) 35.011,
            (float) 135.768
        },
        {
            Countries.JAPAN,
            "Fukuoka",
            "Fukuoka",
            (float) 33.590,
            (float) 130.401
        },
        {
            Countries.JAPAN,
            "Saitama",
            "Saitama",
            (float) 35.861,
            (float) 139.645
        },
        {
            Countries.JAPAN,
            "Hiroshima",
            "Hiroshima",
            (float) 34.385,
            (float) 132.455
        },
        {
            Countries.SOUTH_KOREA,
            "Seoul",
            "Seoul",
            (float) 37.566,
            (float) 126.978
        },
        {
            "India",
            "Maharashtra",
            "Mumbai",
            (float) 19.017,
            (float) 72.856
        },
        {
            "UAE",
            "Dubai",
            "Dubai",
            (float) 25.264,
            (float) 55.311
        },
        {
            "Indonesia",
            "Jakarta",
            "Jakarta",
            (float) -6.211,
            (float) 106.845
        },
        {
            "Singapore",
            "Singapore",
            "Singapore",
            (float) 1.352, (float) 103.819
        },
        {
            "Malaysia",
            "KL",
            "Kuala Lumpur",
            (float) 3.139,
            (float) 101.686
        },
        {
            "Egypt",
            "Cairo",
            "Cairo",
            (float) 30.044, (float) 31.235
        },
        {
            "South Africa",
            "Gauteng",
            "Johannesburg",
            (float) -26.204,
            (float) 28.047
        },
        {
            "Australia",
            "NSW",
            "Sydney",
            (float) -33.873, (float) 151.206
        },
        {
            "Australia",
            "Queensland",
            "Brisbane",
            (float) -27.470, (float) 153.023
        },
        {
            "Australia",
            "South Australia",
            "Adelaide",
            (float) -34.928, (float) 138.599
        },
        {
            "Australia",
            "Victoria",
            "Melbourne",
            (float) -37.813, (float) 144.963
        },
        {
            "Australia",
            "Western Australia",
            "Perth",
            (float) -31.952, (float) 115.857
        },
        {
            "New Zealand",
            "Wellington",
            "Wellington",
            (float) -41.286, (float) 174.776
        }
    };

    /**
     * Reads the activity's last known fix and hands it to updateNearestCity only when one exists.
     * A null fix returns false at once and leaves GameState untouched. The boolean therefore means
     * "a city was stored", and false covers cases the caller cannot tell apart: no activity, no
     * permission, no location service, swallowed provider errors, or no cached fix on either
     * provider. A cached fix is used and no fresh one is requested, so the stored city reflects
     * where the device was last located, which need not be where it is now.
     */
    private static boolean updateCityFromActivity(Activity activity) {
        // getLastKnownLocation does its own null and permission checks and swallows the provider
        // calls' exceptions, so null is the way it reports that no usable fix was found.
        final Location loc = getLastKnownLocation(activity);

        // The null test has to come before updateNearestCity, which calls distanceTo on its
        // argument for every table row and would throw a NullPointerException on a missing fix.
        if (loc != null)
            return updateNearestCity(loc);
        else
            return false;
    }

    /**
     * Entry point for refreshing the stored city from whichever activity is current. It returns
     * true only when three conditions hold, checked in order: a current activity exists, it
     * reports coarse location permission, and a nearest city was found and written. The && chain
     * short-circuits, so the permission method is never called on a null activity and no location
     * lookup starts without permission. On any false result the earlier GameState country, region
     * and town stay as they were, so a caller can go on showing a previously stored city.
     */
    static boolean updateCityFromCurrentActivity() {
        // The value from get() is cast to Main because hasCoarseLocationPermission is called on
        // Main. The current activity must therefore be a Main or null. A null passes the cast and
        // is handled by the check on the next line, while an activity of another class would throw
        // ClassCastException here, before any check runs.
        final Main activity = (Main) ActivityRef.getCurrentActivity().get();
        // Permission is tested here and again inside getLastKnownLocation. Because of this outer
        // test, a missing permission never reaches the system service lookup, and the inner tests
        // let getLastKnownLocation guard itself whatever its caller did.
        return activity != null && activity.hasCoarseLocationPermission() && updateCityFromActivity(activity);
    }

    /**
     * True when at least one of country, region or town passes TextChecks.isSet. All three do not
     * need to be set, so a partly filled record still counts as stored.
     */
    static boolean hasStoredCity() {
        // The checks run in the order country, region, town and stop at the first one that passes,
        // so when the country is set the other two are never examined. The method only reads the
        // shared GameState fields. It reports whatever they hold, whether updateNearestCity wrote
        // them or some other code did.
        return TextChecks.isSet(GameState.country)
                || TextChecks.isSet(GameState.region)
                || TextChecks.isSet(GameState.town);
    }

    // Stores the country, region and town of the table entry closest to the given location.
    private static boolean updateNearestCity(Location loc) {
        // One scratch Location is created once and moved to each row by setting its latitude and
        // longitude, so the scan allocates no object per table row. Only the two coordinates are
        // set on it, and they are what distanceTo measures to.
        final Location location = new Location("");
        // The search starts from Float.MAX_VALUE, about 3.4e38 metres. That is far above any
        // distance between two points on Earth, which stays under roughly 2.004e7 metres. The
        // first row with a finite distance therefore always replaces it, and later rows replace
        // the current best only when they are strictly closer. It is held as a double so it
        // compares directly with dist.
        double minDist = Float.MAX_VALUE;
        // Index of the best row found so far, with -1 meaning no row has been accepted yet. With a
        // non-empty table and finite distances it ends between 0 and cityCoordinates.length - 1,
        // so the -1 branch below is reached only when no distance beat the starting value, for
        // example with an empty table.
        int nearestTown = -1;

        // Linear scan over every row, in table order, on each call. The cost grows with the table
        // length, and the loop goes on to the end even after it finds a distance of zero.
        for (int i = 0; i < cityCoordinates.length; i++) {
            // Index 3 holds the latitude. The (Float) cast unboxes the stored object, and it works
            // only because each row was written with a (float) literal that autoboxes to Float.
            // The value widens back to double in setLatitude and keeps the float rounding: 51.50
            // is held exactly, while 48.8567 is kept only as the nearest float, good to about
            // seven significant digits.
            final float lat = (Float) cityCoordinates[i][3];
            // Index 4 holds the longitude and has the same Float requirement as the latitude.
            // Signs follow the usual signed-degree convention that Location expects. West of
            // Greenwich is negative, as in London's -0.1262, and south of the equator is negative,
            // as in Sydney's latitude of -33.873.
            final float lng = (Float) cityCoordinates[i][4];
            // The setters overwrite the coordinates left on the scratch point by the previous row,
            // so nothing from an earlier row reaches this distance.
            location.setLatitude(lat);
            // Both setters must run before distanceTo. Measuring after only the latitude changed
            // would target a point that mixes this row's latitude with the previous row's
            // longitude.
            location.setLongitude(lng);
            // distanceTo returns, as a float in metres, the distance over the Earth's surface
            // between the device's fix and this row's city on the WGS84 ellipsoid. The result is
            // widened to double for the comparison. For a fix taken at the Paris row's listed
            // coordinates the result is close to 0, so Paris, at index 10, would win and the
            // stored names would become "France", "Ile-de-France" and "Paris".
            final double dist = loc.distanceTo(location);
            // The strict < keeps the earlier row on a tie. If two rows share coordinates or lie
            // exactly as far from the fix, the one listed first wins, so reordering rows can
            // change which names are stored. No upper limit applies to the winning distance, so a
            // fix far from every listed city still stores the closest row, however far away it is.
            if (dist < minDist) {
                // Records the new best distance for later rows to beat. For example, if row A is
                // 12,000 m away and a later row B is 8,000 m away, minDist goes from 12000 to
                // 8000. A row after B at exactly 8,000 m would not replace B.
                minDist = dist;
                // Only the index is kept during the scan. The three casts and GameState writes
                // therefore run once, after the loop, and not for every row that improves the best
                // distance.
                nearestTown = i;
            }
        }

        // Taken only when no row was accepted, for example with an empty table. GameState is then
        // left as it was, and false tells the caller that nothing was stored.
        if (nearestTown == -1)
            return false;
        else {
            // Copies the winning row's names into the shared GameState fields and replaces
            // whatever they held before, including a partly filled record. Index 0 is the country,
            // written in this table either as a literal such as "UK" or as a Countries constant.
            // The (String) cast requires that constant to be a String object, or this line throws
            // ClassCastException whenever that row wins.
            GameState.country = (String) cityCoordinates[nearestTown][0];
            // Index 1 is the region, taken from the same cityCoordinates row. In the Paris example
            // above it becomes "Ile-de-France", and for a fix at Sydney's listed coordinates it
            // becomes "NSW".
            GameState.region = (String) cityCoordinates[nearestTown][1];
            // Index 2 is the town. After these three writes all the fields come from a single row,
            // for example "UK", "Greater London" and "London" for a fix at London's listed
            // coordinates. They stay consistent with each other until some other code changes one
            // of them.
            GameState.town = (String) cityCoordinates[nearestTown][2];
            // True means only that names were written. It says nothing about how recent the fix
            // was or how close it lies to the chosen city.
            return true;
        }
    }

    /**
     * The annotation silences Android lint's missing-permission warning for the
     * getLastKnownLocation calls below. It changes nothing at run time, so the permission must
     * still be granted. The method checks it through Main.hasCoarseLocationPermission before each
     * provider call.
     */
    @SuppressLint("MissingPermission")
    private static Location getLastKnownLocation(Activity activity) {
        // Starts as null and is returned unchanged on every path that fails: a null activity, no
        // location service, no permission, exceptions from both providers, or no cached fix from
        // either one.
        Location lastKnownLocation = null;

        // A null activity skips all the work and returns null without touching the location
        // service.
        if (activity != null) {
            // getSystemService can return null, so each provider call below also requires
            // locationManager to be non-null. The result is cast to LocationManager, the type that
            // the framework returns for LOCATION_SERVICE.
            final LocationManager locationManager = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
            // Catches any Exception from the permission check or the GPS query, such as a
            // SecurityException when the permission is not granted, and drops it so the network
            // fallback still runs. The cast to Main sits inside this try as well, so a
            // ClassCastException here is swallowed in the same way. The repeated cast in the
            // fallback condition is not inside a try.
            try {
                // GPS is asked first. getLastKnownLocation returns the provider's cached fix
                // without starting a new location request, so the fix may be old. It returns null
                // when the provider has no fix yet.
                if (((Main) activity).hasCoarseLocationPermission() && locationManager != null)
                    lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (final Exception ignored) {
            }

            // Fall back to the network provider when GPS gave nothing.
            if (((Main) activity).hasCoarseLocationPermission()
                    && lastKnownLocation == null
                    && locationManager != null) {
                // Reached only when the GPS step left the result null, because there was no cached
                // fix or because an exception was swallowed. The permission and the location
                // manager were checked again in the condition just above, since the result of the
                // earlier check is not carried over.
                try {
                    // Uses the network provider's cached fix as the fallback. Any exception it
                    // throws is also swallowed, and the result then stays null.
                    lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (final Exception ignored) {
                }
            }
        }

        // Returns the GPS fix if one was obtained, otherwise the network fix, otherwise null.
        // updateCityFromActivity treats null as "no city found" and does not touch GameState.
        return lastKnownLocation;
    }
}
