/*
 * Holds a flat table of 615 named int constants, with no methods, no changing state and no order
 * of calls to keep. The values run without gaps from 2131820544 to 2131821158, one higher per
 * declaration, so a constant's place in the list fixes its number and no two constants share a
 * value. Names fall into prefix groups (amu_, joda_, kpdata_, le, se, stars_) with loose names
 * between them, and each group's numbers are contiguous, so an entry can be reached by adding an
 * offset to its group's first constant. Each field is a compile-time constant that Java copies
 * into any class reading it.
 */
package com.dorvodor.photographertools.common;

/**
 * Marked abstract only so it cannot be created with new; there is nothing to construct, since
 * every member is static. It can still be subclassed, and a subclass name would reach the same
 * fields. Because each field is a static final int set from a literal, the number is copied into
 * each class that reads it when that class is compiled. A changed literal therefore reaches a
 * caller only after the caller is recompiled. For the same reason the constants are valid case
 * labels in a switch.
 */
public abstract class RawResourceIds {
   /**
    * First group, twenty amu_ constants from 2131820544 here to 2131820563 at
    * amu_visibility_ground_overlay. Any one of them equals this first value plus its index in the
    * group. For example, amu_cdata is the fourth entry, index 3, so 2131820544 + 3 = 2131820547,
    * which matches its literal. An offset of 20 or more from this constant leaves the group and
    * lands on asteroids and the loose names after it.
    */
   public static final int amu_ballon_gx_prefix = 2131820544;

   public static final int amu_basic_folder = 2131820545;

   public static final int amu_basic_placemark = 2131820546;

   public static final int amu_cdata = 2131820547;

   public static final int amu_default_balloon = 2131820548;

   public static final int amu_document_nest = 2131820549;

   public static final int amu_draw_order_ground_overlay = 2131820550;

   public static final int amu_extended_data = 2131820551;

   public static final int amu_ground_overlay = 2131820552;

   public static final int amu_ground_overlay_color = 2131820553;

   public static final int amu_inline_style = 2131820554;

   public static final int amu_multigeometry_placemarks = 2131820555;

   public static final int amu_multiple_placemarks = 2131820556;

   public static final int amu_nested_folders = 2131820557;

   public static final int amu_nested_multigeometry = 2131820558;

   /**
    * These two constants share a name stem and differ only in the last word. Their values are one
    * apart, 2131820559 and 2131820560, so code comparing ids treats them as separate entries and
    * one cannot stand in for the other.
    */
   public static final int amu_poly_style_boolean_alpha = 2131820559;

   public static final int amu_poly_style_boolean_numeric = 2131820560;

   /**
    * The name must be written exactly as declared, since any other spelling will not compile. Its
    * value 2131820561 sits two below the end of the amu_ group.
    */
   public static final int amu_unknwown_folder = 2131820561;

   public static final int amu_unsupported = 2131820562;

   public static final int amu_visibility_ground_overlay = 2131820563;

   /**
    * Loose names between prefix groups take the next free numbers. asteroids is 2131820564, one
    * past the last amu_ value. comets, at 2131820569, follows the two beep and two censor
    * constants. Because these names break the run of groups, an offset counted from
    * amu_ballon_gx_prefix does not stay inside one kind of entry.
    */
   public static final int asteroids = 2131820564;

   /**
    * The two numbered beep constants are one apart, 2131820565 and 2131820566, so beep_01 + 1
    * gives beep_02. beep_01 + 2 is already censor_beep, not a third beep.
    */
   public static final int beep_01 = 2131820565;

   public static final int beep_02 = 2131820566;

   public static final int censor_beep = 2131820567;

   public static final int censor_long_beep = 2131820568;

   public static final int comets = 2131820569;

   /**
    * The two names ending in keep hold 2131820570 and 2131820571. They sit between comets and the
    * harmonics_ group, so a walk through the numbers from comets upward passes through them before
    * any harmonics_ entry.
    */
   public static final int firebase_common_keep = 2131820570;

   public static final int firebase_crashlytics_keep = 2131820571;

   /**
    * Four harmonics_ constants, 2131820572 to 2131820575, ordered alphabetically by the word after
    * the prefix (extra, index, other, us). An offset lookup must follow that order:
    * harmonics_extra + 1 is harmonics_index, and harmonics_extra + 3 = 2131820575 = harmonics_us.
    */
   public static final int harmonics_extra = 2131820572;

   public static final int harmonics_index = 2131820573;

   public static final int harmonics_other = 2131820574;

   public static final int harmonics_us = 2131820575;

   /**
    * hgt90 (2131820576) and ign (2131820577) stand alone just before the joda_ block. ign + 1 is
    * already joda_africa_abidjan, so adding to either of them reaches joda_ entries.
    */
   public static final int hgt90 = 2131820576;

   public static final int ign = 2131820577;

   /**
    * Start of the joda_ block, the largest group: 486 constants from 2131820578 here to
    * joda_zoneinfomap at 2131821063. Most names follow a joda_region_place form, with region words
    * such as africa, america, asia and europe. The block is ordered alphabetically by the rest of
    * the name, so each region appears as one contiguous run. The africa run holds 54 constants and
    * ends at joda_africa_windhoek, 2131820631. This constant is the 35th in the file, so its value
    * is 2131820544 + 34.
    */
   public static final int joda_africa_abidjan = 2131820578;

   public static final int joda_africa_accra = 2131820579;

   public static final int joda_africa_addis_ababa = 2131820580;

   public static final int joda_africa_algiers = 2131820581;

   public static final int joda_africa_asmara = 2131820582;

   /**
    * joda_africa_asmara and joda_africa_asmera differ by one letter but carry separate numbers,
    * 2131820582 and 2131820583. Nothing here links them, so code meant to treat both alike must
    * list each id on its own.
    */
   public static final int joda_africa_asmera = 2131820583;

   public static final int joda_africa_bamako = 2131820584;

   public static final int joda_africa_bangui = 2131820585;

   public static final int joda_africa_banjul = 2131820586;

   public static final int joda_africa_bissau = 2131820587;

   public static final int joda_africa_blantyre = 2131820588;

   public static final int joda_africa_brazzaville = 2131820589;

   public static final int joda_africa_bujumbura = 2131820590;

   public static final int joda_africa_cairo = 2131820591;

   public static final int joda_africa_casablanca = 2131820592;

   public static final int joda_africa_ceuta = 2131820593;

   public static final int joda_africa_conakry = 2131820594;

   public static final int joda_africa_dakar = 2131820595;

   public static final int joda_africa_dar_es_salaam = 2131820596;

   public static final int joda_africa_djibouti = 2131820597;

   public static final int joda_africa_douala = 2131820598;

   public static final int joda_africa_el_aaiun = 2131820599;

   public static final int joda_africa_freetown = 2131820600;

   public static final int joda_africa_gaborone = 2131820601;

   public static final int joda_africa_harare = 2131820602;

   public static final int joda_africa_johannesburg = 2131820603;

   public static final int joda_africa_juba = 2131820604;

   public static final int joda_africa_kampala = 2131820605;

   public static final int joda_africa_khartoum = 2131820606;

   public static final int joda_africa_kigali = 2131820607;

   public static final int joda_africa_kinshasa = 2131820608;

   public static final int joda_africa_lagos = 2131820609;

   public static final int joda_africa_libreville = 2131820610;

   public static final int joda_africa_lome = 2131820611;

   public static final int joda_africa_luanda = 2131820612;

   public static final int joda_africa_lubumbashi = 2131820613;

   public static final int joda_africa_lusaka = 2131820614;

   public static final int joda_africa_malabo = 2131820615;

   public static final int joda_africa_maputo = 2131820616;

   public static final int joda_africa_maseru = 2131820617;

   public static final int joda_africa_mbabane = 2131820618;

   public static final int joda_africa_mogadishu = 2131820619;

   public static final int joda_africa_monrovia = 2131820620;

   public static final int joda_africa_nairobi = 2131820621;

   public static final int joda_africa_ndjamena = 2131820622;

   public static final int joda_africa_niamey = 2131820623;

   public static final int joda_africa_nouakchott = 2131820624;

   public static final int joda_africa_ouagadougou = 2131820625;

   public static final int joda_africa_porto_novo = 2131820626;

   public static final int joda_africa_sao_tome = 2131820627;

   public static final int joda_africa_timbuktu = 2131820628;

   public static final int joda_africa_tripoli = 2131820629;

   public static final int joda_africa_tunis = 2131820630;

   public static final int joda_africa_windhoek = 2131820631;

   /**
    * The america run starts here at 2131820632, right after the last africa value, and runs to
    * joda_america_yellowknife at 2131820783: 152 constants. The start value follows from the 88
    * constants declared above this one: 2131820544 + 88 = 2131820632.
    */
   public static final int joda_america_adak = 2131820632;

   public static final int joda_america_anchorage = 2131820633;

   public static final int joda_america_anguilla = 2131820634;

   public static final int joda_america_antigua = 2131820635;

   public static final int joda_america_araguaina = 2131820636;

   /**
    * Names with an extra segment sort inside the america run by that segment. As a result, all
    * thirteen argentina_ constants sit together from 2131820637 to 2131820649, and
    * joda_america_aruba follows at 2131820650.
    */
   public static final int joda_america_argentina_buenos_aires = 2131820637;

   public static final int joda_america_argentina_catamarca = 2131820638;

   public static final int joda_america_argentina_comodrivadavia = 2131820639;

   public static final int joda_america_argentina_cordoba = 2131820640;

   public static final int joda_america_argentina_jujuy = 2131820641;

   public static final int joda_america_argentina_la_rioja = 2131820642;

   public static final int joda_america_argentina_mendoza = 2131820643;

   public static final int joda_america_argentina_rio_gallegos = 2131820644;

   public static final int joda_america_argentina_salta = 2131820645;

   public static final int joda_america_argentina_san_juan = 2131820646;

   public static final int joda_america_argentina_san_luis = 2131820647;

   public static final int joda_america_argentina_tucuman = 2131820648;

   public static final int joda_america_argentina_ushuaia = 2131820649;

   public static final int joda_america_aruba = 2131820650;

   public static final int joda_america_asuncion = 2131820651;

   public static final int joda_america_atikokan = 2131820652;

   public static final int joda_america_bahia = 2131820653;

   public static final int joda_america_bahia_banderas = 2131820654;

   public static final int joda_america_barbados = 2131820655;

   public static final int joda_america_belem = 2131820656;

   public static final int joda_america_belize = 2131820657;

   public static final int joda_america_blanc_sablon = 2131820658;

   public static final int joda_america_boa_vista = 2131820659;

   public static final int joda_america_bogota = 2131820660;

   public static final int joda_america_boise = 2131820661;

   public static final int joda_america_cambridge_bay = 2131820662;

   public static final int joda_america_campo_grande = 2131820663;

   public static final int joda_america_cancun = 2131820664;

   public static final int joda_america_caracas = 2131820665;

   public static final int joda_america_cayenne = 2131820666;

   public static final int joda_america_cayman = 2131820667;

   public static final int joda_america_chicago = 2131820668;

   public static final int joda_america_chihuahua = 2131820669;

   public static final int joda_america_coral_harbour = 2131820670;

   public static final int joda_america_costa_rica = 2131820671;

   public static final int joda_america_creston = 2131820672;

   public static final int joda_america_cuiaba = 2131820673;

   public static final int joda_america_curacao = 2131820674;

   public static final int joda_america_danmarkshavn = 2131820675;

   public static final int joda_america_dawson = 2131820676;

   public static final int joda_america_dawson_creek = 2131820677;

   public static final int joda_america_denver = 2131820678;

   public static final int joda_america_detroit = 2131820679;

   public static final int joda_america_dominica = 2131820680;

   public static final int joda_america_edmonton = 2131820681;

   public static final int joda_america_eirunepe = 2131820682;

   public static final int joda_america_el_salvador = 2131820683;

   public static final int joda_america_ensenada = 2131820684;

   public static final int joda_america_fort_nelson = 2131820685;

   public static final int joda_america_fortaleza = 2131820686;

   public static final int joda_america_glace_bay = 2131820687;

   public static final int joda_america_goose_bay = 2131820688;

   public static final int joda_america_grand_turk = 2131820689;

   public static final int joda_america_grenada = 2131820690;

   public static final int joda_america_guadeloupe = 2131820691;

   public static final int joda_america_guatemala = 2131820692;

   public static final int joda_america_guayaquil = 2131820693;

   public static final int joda_america_guyana = 2131820694;

   public static final int joda_america_halifax = 2131820695;

   public static final int joda_america_havana = 2131820696;

   public static final int joda_america_hermosillo = 2131820697;

   /**
    * The eight indiana_ constants run from 2131820698 to 2131820705. indiana_indianapolis + 7 =
    * 2131820705, which is indiana_winamac, the last of them, while + 8 is joda_america_inuvik. The
    * two kentucky_ and three north_dakota_ constants further down form similar short runs.
    */
   public static final int joda_america_indiana_indianapolis = 2131820698;

   public static final int joda_america_indiana_knox = 2131820699;

   public static final int joda_america_indiana_marengo = 2131820700;

   public static final int joda_america_indiana_petersburg = 2131820701;

   public static final int joda_america_indiana_tell_city = 2131820702;

   public static final int joda_america_indiana_vevay = 2131820703;

   public static final int joda_america_indiana_vincennes = 2131820704;

   public static final int joda_america_indiana_winamac = 2131820705;

   public static final int joda_america_inuvik = 2131820706;

   public static final int joda_america_iqaluit = 2131820707;

   public static final int joda_america_jamaica = 2131820708;

   public static final int joda_america_juneau = 2131820709;

   public static final int joda_america_kentucky_louisville = 2131820710;

   public static final int joda_america_kentucky_monticello = 2131820711;

   public static final int joda_america_kralendijk = 2131820712;

   public static final int joda_america_la_paz = 2131820713;

   public static final int joda_america_lima = 2131820714;

   public static final int joda_america_los_angeles = 2131820715;

   public static final int joda_america_lower_princes = 2131820716;

   public static final int joda_america_maceio = 2131820717;

   public static final int joda_america_managua = 2131820718;

   public static final int joda_america_manaus = 2131820719;

   public static final int joda_america_marigot = 2131820720;

   public static final int joda_america_martinique = 2131820721;

   public static final int joda_america_matamoros = 2131820722;

   public static final int joda_america_mazatlan = 2131820723;

   public static final int joda_america_menominee = 2131820724;

   public static final int joda_america_merida = 2131820725;

   public static final int joda_america_metlakatla = 2131820726;

   public static final int joda_america_mexico_city = 2131820727;

   public static final int joda_america_miquelon = 2131820728;

   public static final int joda_america_moncton = 2131820729;

   public static final int joda_america_monterrey = 2131820730;

   public static final int joda_america_montevideo = 2131820731;

   public static final int joda_america_montreal = 2131820732;

   public static final int joda_america_montserrat = 2131820733;

   public static final int joda_america_nassau = 2131820734;

   public static final int joda_america_new_york = 2131820735;

   public static final int joda_america_nipigon = 2131820736;

   public static final int joda_america_nome = 2131820737;

   public static final int joda_america_noronha = 2131820738;

   public static final int joda_america_north_dakota_beulah = 2131820739;

   public static final int joda_america_north_dakota_center = 2131820740;

   public static final int joda_america_north_dakota_new_salem = 2131820741;

   public static final int joda_america_nuuk = 2131820742;

   public static final int joda_america_ojinaga = 2131820743;

   public static final int joda_america_panama = 2131820744;

   public static final int joda_america_pangnirtung = 2131820745;

   public static final int joda_america_paramaribo = 2131820746;

   public static final int joda_america_phoenix = 2131820747;

   public static final int joda_america_port_au_prince = 2131820748;

   public static final int joda_america_port_of_spain = 2131820749;

   public static final int joda_america_porto_velho = 2131820750;

   public static final int joda_america_puerto_rico = 2131820751;

   public static final int joda_america_punta_arenas = 2131820752;

   public static final int joda_america_rainy_river = 2131820753;

   public static final int joda_america_rankin_inlet = 2131820754;

   public static final int joda_america_recife = 2131820755;

   public static final int joda_america_regina = 2131820756;

   public static final int joda_america_resolute = 2131820757;

   public static final int joda_america_rio_branco = 2131820758;

   public static final int joda_america_rosario = 2131820759;

   public static final int joda_america_santarem = 2131820760;

   public static final int joda_america_santiago = 2131820761;

   public static final int joda_america_santo_domingo = 2131820762;

   public static final int joda_america_sao_paulo = 2131820763;

   public static final int joda_america_scoresbysund = 2131820764;

   public static final int joda_america_sitka = 2131820765;

   public static final int joda_america_st_barthelemy = 2131820766;

   public static final int joda_america_st_johns = 2131820767;

   public static final int joda_america_st_kitts = 2131820768;

   public static final int joda_america_st_lucia = 2131820769;

   public static final int joda_america_st_thomas = 2131820770;

   public static final int joda_america_st_vincent = 2131820771;

   public static final int joda_america_swift_current = 2131820772;

   public static final int joda_america_tegucigalpa = 2131820773;

   public static final int joda_america_thule = 2131820774;

   public static final int joda_america_thunder_bay = 2131820775;

   public static final int joda_america_tijuana = 2131820776;

   public static final int joda_america_toronto = 2131820777;

   public static final int joda_america_tortola = 2131820778;

   public static final int joda_america_vancouver = 2131820779;

   public static final int joda_america_whitehorse = 2131820780;

   public static final int joda_america_winnipeg = 2131820781;

   public static final int joda_america_yakutat = 2131820782;

   public static final int joda_america_yellowknife = 2131820783;

   /**
    * Antarctica holds twelve constants, 2131820784 to 2131820795. joda_arctic_longyearbyen, at
    * 2131820796, is the only arctic entry, so its region run has a length of one.
    */
   public static final int joda_antarctica_casey = 2131820784;

   public static final int joda_antarctica_davis = 2131820785;

   public static final int joda_antarctica_dumontdurville = 2131820786;

   public static final int joda_antarctica_macquarie = 2131820787;

   public static final int joda_antarctica_mawson = 2131820788;

   public static final int joda_antarctica_mcmurdo = 2131820789;

   public static final int joda_antarctica_palmer = 2131820790;

   public static final int joda_antarctica_rothera = 2131820791;

   public static final int joda_antarctica_south_pole = 2131820792;

   public static final int joda_antarctica_syowa = 2131820793;

   public static final int joda_antarctica_troll = 2131820794;

   public static final int joda_antarctica_vostok = 2131820795;

   public static final int joda_arctic_longyearbyen = 2131820796;

   /**
    * The asia run starts at 2131820797 with joda_asia_aden and ends at joda_asia_yerevan,
    * 2131820886: 90 constants. Inside it, joda_asia_chongqing (2131820815) and joda_asia_chungking
    * (2131820816) have near-identical names and sit side by side, each with its own number.
    */
   public static final int joda_asia_aden = 2131820797;

   public static final int joda_asia_almaty = 2131820798;

   public static final int joda_asia_amman = 2131820799;

   public static final int joda_asia_anadyr = 2131820800;

   public static final int joda_asia_aqtau = 2131820801;

   public static final int joda_asia_aqtobe = 2131820802;

   public static final int joda_asia_ashgabat = 2131820803;

   public static final int joda_asia_atyrau = 2131820804;

   public static final int joda_asia_baghdad = 2131820805;

   public static final int joda_asia_bahrain = 2131820806;

   public static final int joda_asia_baku = 2131820807;

   public static final int joda_asia_bangkok = 2131820808;

   public static final int joda_asia_barnaul = 2131820809;

   public static final int joda_asia_beirut = 2131820810;

   public static final int joda_asia_bishkek = 2131820811;

   public static final int joda_asia_brunei = 2131820812;

   public static final int joda_asia_chita = 2131820813;

   public static final int joda_asia_choibalsan = 2131820814;

   public static final int joda_asia_chongqing = 2131820815;

   public static final int joda_asia_chungking = 2131820816;

   public static final int joda_asia_colombo = 2131820817;

   public static final int joda_asia_damascus = 2131820818;

   public static final int joda_asia_dhaka = 2131820819;

   public static final int joda_asia_dili = 2131820820;

   public static final int joda_asia_dubai = 2131820821;

   public static final int joda_asia_dushanbe = 2131820822;

   public static final int joda_asia_famagusta = 2131820823;

   public static final int joda_asia_gaza = 2131820824;

   public static final int joda_asia_hanoi = 2131820825;

   public static final int joda_asia_harbin = 2131820826;

   public static final int joda_asia_hebron = 2131820827;

   public static final int joda_asia_ho_chi_minh = 2131820828;

   public static final int joda_asia_hong_kong = 2131820829;

   public static final int joda_asia_hovd = 2131820830;

   public static final int joda_asia_irkutsk = 2131820831;

   /**
    * joda_asia_istanbul (2131820832) has a namesake in the europe run, joda_europe_istanbul
    * (2131820962), 130 higher. The two numbers are unrelated, so matching by id never treats them
    * as one entry. joda_asia_nicosia (2131820852) and joda_europe_nicosia (2131820977) pair the
    * same way.
    */
   public static final int joda_asia_istanbul = 2131820832;

   public static final int joda_asia_jakarta = 2131820833;

   public static final int joda_asia_jayapura = 2131820834;

   public static final int joda_asia_jerusalem = 2131820835;

   public static final int joda_asia_kabul = 2131820836;

   public static final int joda_asia_kamchatka = 2131820837;

   public static final int joda_asia_karachi = 2131820838;

   public static final int joda_asia_kashgar = 2131820839;

   public static final int joda_asia_kathmandu = 2131820840;

   public static final int joda_asia_khandyga = 2131820841;

   public static final int joda_asia_kolkata = 2131820842;

   public static final int joda_asia_krasnoyarsk = 2131820843;

   public static final int joda_asia_kuala_lumpur = 2131820844;

   public static final int joda_asia_kuching = 2131820845;

   public static final int joda_asia_kuwait = 2131820846;

   public static final int joda_asia_macau = 2131820847;

   public static final int joda_asia_magadan = 2131820848;

   public static final int joda_asia_makassar = 2131820849;

   public static final int joda_asia_manila = 2131820850;

   public static final int joda_asia_muscat = 2131820851;

   public static final int joda_asia_nicosia = 2131820852;

   public static final int joda_asia_novokuznetsk = 2131820853;

   public static final int joda_asia_novosibirsk = 2131820854;

   public static final int joda_asia_omsk = 2131820855;

   public static final int joda_asia_oral = 2131820856;

   public static final int joda_asia_phnom_penh = 2131820857;

   public static final int joda_asia_pontianak = 2131820858;

   public static final int joda_asia_pyongyang = 2131820859;

   public static final int joda_asia_qatar = 2131820860;

   public static final int joda_asia_qostanay = 2131820861;

   public static final int joda_asia_qyzylorda = 2131820862;

   public static final int joda_asia_riyadh = 2131820863;

   public static final int joda_asia_sakhalin = 2131820864;

   public static final int joda_asia_samarkand = 2131820865;

   public static final int joda_asia_seoul = 2131820866;

   public static final int joda_asia_shanghai = 2131820867;

   public static final int joda_asia_singapore = 2131820868;

   public static final int joda_asia_srednekolymsk = 2131820869;

   public static final int joda_asia_taipei = 2131820870;

   public static final int joda_asia_tashkent = 2131820871;

   public static final int joda_asia_tbilisi = 2131820872;

   public static final int joda_asia_tehran = 2131820873;

   public static final int joda_asia_tel_aviv = 2131820874;

   public static final int joda_asia_thimphu = 2131820875;

   public static final int joda_asia_tokyo = 2131820876;

   public static final int joda_asia_tomsk = 2131820877;

   public static final int joda_asia_ulaanbaatar = 2131820878;

   public static final int joda_asia_urumqi = 2131820879;

   public static final int joda_asia_ust_nera = 2131820880;

   public static final int joda_asia_vientiane = 2131820881;

   public static final int joda_asia_vladivostok = 2131820882;

   public static final int joda_asia_yakutsk = 2131820883;

   public static final int joda_asia_yangon = 2131820884;

   public static final int joda_asia_yekaterinburg = 2131820885;

   public static final int joda_asia_yerevan = 2131820886;

   /**
    * The atlantic run has eleven constants, 2131820887 to 2131820897. The australia run after it
    * has twelve, 2131820898 to 2131820909.
    */
   public static final int joda_atlantic_azores = 2131820887;

   public static final int joda_atlantic_bermuda = 2131820888;

   public static final int joda_atlantic_canary = 2131820889;

   public static final int joda_atlantic_cape_verde = 2131820890;

   public static final int joda_atlantic_faroe = 2131820891;

   public static final int joda_atlantic_jan_mayen = 2131820892;

   public static final int joda_atlantic_madeira = 2131820893;

   public static final int joda_atlantic_reykjavik = 2131820894;

   public static final int joda_atlantic_south_georgia = 2131820895;

   public static final int joda_atlantic_st_helena = 2131820896;

   public static final int joda_atlantic_stanley = 2131820897;

   public static final int joda_australia_adelaide = 2131820898;

   public static final int joda_australia_brisbane = 2131820899;

   public static final int joda_australia_broken_hill = 2131820900;

   public static final int joda_australia_currie = 2131820901;

   public static final int joda_australia_darwin = 2131820902;

   public static final int joda_australia_eucla = 2131820903;

   public static final int joda_australia_hobart = 2131820904;

   public static final int joda_australia_lindeman = 2131820905;

   public static final int joda_australia_lord_howe = 2131820906;

   public static final int joda_australia_melbourne = 2131820907;

   public static final int joda_australia_perth = 2131820908;

   public static final int joda_australia_sydney = 2131820909;

   /**
    * From here several joda_ names carry no region word: joda_cet, joda_cst6cdt, joda_eet,
    * joda_est and joda_est5edt, 2131820910 to 2131820914. They fall between the australia and etc_
    * entries in the alphabetical order. A walk from joda_australia_sydney to joda_etc_gmt
    * therefore crosses entries that do not follow the region_place form.
    */
   public static final int joda_cet = 2131820910;

   public static final int joda_cst6cdt = 2131820911;

   public static final int joda_eet = 2131820912;

   public static final int joda_est = 2131820913;

   public static final int joda_est5edt = 2131820914;

   /**
    * The etc_gmt_ suffixes are ordered as text, not as numbers: _1, _10 to _14, then _2 to _9. So
    * the suffix cannot simply be added to joda_etc_gmt. For example, joda_etc_gmt + 2 is
    * 2131820917, which is joda_etc_gmt_10, while joda_etc_gmt_2 is 2131820922, one above
    * joda_etc_gmt_14 at 2131820921. Mapping a numeric suffix to one of these ids needs its own
    * table.
    */
   public static final int joda_etc_gmt = 2131820915;

   public static final int joda_etc_gmt_1 = 2131820916;

   public static final int joda_etc_gmt_10 = 2131820917;

   public static final int joda_etc_gmt_11 = 2131820918;

   public static final int joda_etc_gmt_12 = 2131820919;

   public static final int joda_etc_gmt_13 = 2131820920;

   public static final int joda_etc_gmt_14 = 2131820921;

   public static final int joda_etc_gmt_2 = 2131820922;

   public static final int joda_etc_gmt_3 = 2131820923;

   public static final int joda_etc_gmt_4 = 2131820924;

   public static final int joda_etc_gmt_5 = 2131820925;

   public static final int joda_etc_gmt_6 = 2131820926;

   public static final int joda_etc_gmt_7 = 2131820927;

   public static final int joda_etc_gmt_8 = 2131820928;

   public static final int joda_etc_gmt_9 = 2131820929;

   /**
    * The gmtplus run uses the same text order for suffixes 1 to 12, from 2131820930 to 2131820941.
    * It stops at 12, so it holds twelve constants against fourteen numbered gmt_ ones. gmtplus1 +
    * 2 is gmtplus11, not gmtplus3.
    */
   public static final int joda_etc_gmtplus1 = 2131820930;

   public static final int joda_etc_gmtplus10 = 2131820931;

   public static final int joda_etc_gmtplus11 = 2131820932;

   public static final int joda_etc_gmtplus12 = 2131820933;

   public static final int joda_etc_gmtplus2 = 2131820934;

   public static final int joda_etc_gmtplus3 = 2131820935;

   public static final int joda_etc_gmtplus4 = 2131820936;

   public static final int joda_etc_gmtplus5 = 2131820937;

   public static final int joda_etc_gmtplus6 = 2131820938;

   public static final int joda_etc_gmtplus7 = 2131820939;

   public static final int joda_etc_gmtplus8 = 2131820940;

   public static final int joda_etc_gmtplus9 = 2131820941;

   /**
    * joda_etc_utc, at 2131820942, closes the etc_ entries. Together they make 28 constants,
    * 2131820915 to 2131820942: one plain gmt, fourteen gmt_, twelve gmtplus and utc.
    */
   public static final int joda_etc_utc = 2131820942;

   /**
    * The europe run starts at 2131820943 and ends at joda_europe_zurich, 2131821005: 63 constants,
    * the largest run after america.
    */
   public static final int joda_europe_amsterdam = 2131820943;

   public static final int joda_europe_andorra = 2131820944;

   public static final int joda_europe_astrakhan = 2131820945;

   public static final int joda_europe_athens = 2131820946;

   public static final int joda_europe_belfast = 2131820947;

   public static final int joda_europe_belgrade = 2131820948;

   public static final int joda_europe_berlin = 2131820949;

   public static final int joda_europe_bratislava = 2131820950;

   public static final int joda_europe_brussels = 2131820951;

   public static final int joda_europe_bucharest = 2131820952;

   public static final int joda_europe_budapest = 2131820953;

   public static final int joda_europe_busingen = 2131820954;

   public static final int joda_europe_chisinau = 2131820955;

   public static final int joda_europe_copenhagen = 2131820956;

   public static final int joda_europe_dublin = 2131820957;

   public static final int joda_europe_gibraltar = 2131820958;

   public static final int joda_europe_guernsey = 2131820959;

   public static final int joda_europe_helsinki = 2131820960;

   public static final int joda_europe_isle_of_man = 2131820961;

   public static final int joda_europe_istanbul = 2131820962;

   public static final int joda_europe_jersey = 2131820963;

   public static final int joda_europe_kaliningrad = 2131820964;

   public static final int joda_europe_kiev = 2131820965;

   public static final int joda_europe_kirov = 2131820966;

   public static final int joda_europe_lisbon = 2131820967;

   public static final int joda_europe_ljubljana = 2131820968;

   public static final int joda_europe_london = 2131820969;

   public static final int joda_europe_luxembourg = 2131820970;

   public static final int joda_europe_madrid = 2131820971;

   public static final int joda_europe_malta = 2131820972;

   public static final int joda_europe_mariehamn = 2131820973;

   public static final int joda_europe_minsk = 2131820974;

   public static final int joda_europe_monaco = 2131820975;

   public static final int joda_europe_moscow = 2131820976;

   public static final int joda_europe_nicosia = 2131820977;

   public static final int joda_europe_oslo = 2131820978;

   public static final int joda_europe_paris = 2131820979;

   public static final int joda_europe_podgorica = 2131820980;

   public static final int joda_europe_prague = 2131820981;

   public static final int joda_europe_riga = 2131820982;

   public static final int joda_europe_rome = 2131820983;

   public static final int joda_europe_samara = 2131820984;

   public static final int joda_europe_san_marino = 2131820985;

   public static final int joda_europe_sarajevo = 2131820986;

   public static final int joda_europe_saratov = 2131820987;

   public static final int joda_europe_simferopol = 2131820988;

   public static final int joda_europe_skopje = 2131820989;

   public static final int joda_europe_sofia = 2131820990;

   public static final int joda_europe_stockholm = 2131820991;

   public static final int joda_europe_tallinn = 2131820992;

   public static final int joda_europe_tirane = 2131820993;

   public static final int joda_europe_tiraspol = 2131820994;

   public static final int joda_europe_ulyanovsk = 2131820995;

   public static final int joda_europe_uzhgorod = 2131820996;

   public static final int joda_europe_vaduz = 2131820997;

   public static final int joda_europe_vatican = 2131820998;

   public static final int joda_europe_vienna = 2131820999;

   public static final int joda_europe_vilnius = 2131821000;

   public static final int joda_europe_volgograd = 2131821001;

   public static final int joda_europe_warsaw = 2131821002;

   public static final int joda_europe_zagreb = 2131821003;

   public static final int joda_europe_zaporozhye = 2131821004;

   public static final int joda_europe_zurich = 2131821005;

   /**
    * joda_hst, at 2131821006, is another name with no region word. The eleven indian_ constants
    * after it run from 2131821007 to 2131821017.
    */
   public static final int joda_hst = 2131821006;

   public static final int joda_indian_antananarivo = 2131821007;

   public static final int joda_indian_chagos = 2131821008;

   public static final int joda_indian_christmas = 2131821009;

   public static final int joda_indian_cocos = 2131821010;

   public static final int joda_indian_comoro = 2131821011;

   public static final int joda_indian_kerguelen = 2131821012;

   public static final int joda_indian_mahe = 2131821013;

   public static final int joda_indian_maldives = 2131821014;

   public static final int joda_indian_mauritius = 2131821015;

   public static final int joda_indian_mayotte = 2131821016;

   public static final int joda_indian_reunion = 2131821017;

   /**
    * joda_keep, at 2131821018, lies inside the joda_ number range, between joda_indian_reunion and
    * joda_met. A scan from joda_africa_abidjan up to joda_zoneinfomap therefore meets it, along
    * with the other names lacking a region word. Code that walks that range must filter by name if
    * it wants only region_place entries.
    */
   public static final int joda_keep = 2131821018;

   public static final int joda_met = 2131821019;

   public static final int joda_mst = 2131821020;

   public static final int joda_mst7mdt = 2131821021;

   /**
    * The pacific run holds 39 constants, from 2131821022 at joda_pacific_apia to 2131821060 at
    * joda_pacific_wallis. Only joda_pst8pdt, joda_wet and joda_zoneinfomap follow it in the joda_
    * block.
    */
   public static final int joda_pacific_apia = 2131821022;

   public static final int joda_pacific_auckland = 2131821023;

   public static final int joda_pacific_bougainville = 2131821024;

   public static final int joda_pacific_chatham = 2131821025;

   public static final int joda_pacific_chuuk = 2131821026;

   public static final int joda_pacific_easter = 2131821027;

   public static final int joda_pacific_efate = 2131821028;

   public static final int joda_pacific_enderbury = 2131821029;

   public static final int joda_pacific_fakaofo = 2131821030;

   public static final int joda_pacific_fiji = 2131821031;

   public static final int joda_pacific_funafuti = 2131821032;

   public static final int joda_pacific_galapagos = 2131821033;

   public static final int joda_pacific_gambier = 2131821034;

   public static final int joda_pacific_guadalcanal = 2131821035;

   public static final int joda_pacific_guam = 2131821036;

   public static final int joda_pacific_honolulu = 2131821037;

   public static final int joda_pacific_johnston = 2131821038;

   public static final int joda_pacific_kiritimati = 2131821039;

   public static final int joda_pacific_kosrae = 2131821040;

   public static final int joda_pacific_kwajalein = 2131821041;

   public static final int joda_pacific_majuro = 2131821042;

   public static final int joda_pacific_marquesas = 2131821043;

   public static final int joda_pacific_midway = 2131821044;

   public static final int joda_pacific_nauru = 2131821045;

   public static final int joda_pacific_niue = 2131821046;

   public static final int joda_pacific_norfolk = 2131821047;

   public static final int joda_pacific_noumea = 2131821048;

   public static final int joda_pacific_pago_pago = 2131821049;

   public static final int joda_pacific_palau = 2131821050;

   public static final int joda_pacific_pitcairn = 2131821051;

   public static final int joda_pacific_pohnpei = 2131821052;

   public static final int joda_pacific_port_moresby = 2131821053;

   public static final int joda_pacific_rarotonga = 2131821054;

   public static final int joda_pacific_saipan = 2131821055;

   public static final int joda_pacific_tahiti = 2131821056;

   public static final int joda_pacific_tarawa = 2131821057;

   public static final int joda_pacific_tongatapu = 2131821058;

   public static final int joda_pacific_wake = 2131821059;

   public static final int joda_pacific_wallis = 2131821060;

   public static final int joda_pst8pdt = 2131821061;

   public static final int joda_wet = 2131821062;

   /**
    * Last joda_ constant. The block spans 2131821063 - 2131820578 + 1 = 486 values, which matches
    * the number of joda_ fields, so the block has no gaps and no foreign names inside it.
    */
   public static final int joda_zoneinfomap = 2131821063;

   /**
    * 26 kpdata_ constants for suffixes 2000 to 2025, values 2131821064 to 2131821089. Here suffix
    * order and numeric order agree, so kpdata_2000 + (suffix - 2000) gives the id: for 2013 that
    * is 2131821064 + 13 = 2131821077, matching kpdata_2013. A suffix outside 2000 to 2025 leaves
    * the group: 1999 gives 2131821063 (joda_zoneinfomap) and 2026 gives 2131821090 (le0001).
    */
   public static final int kpdata_2000 = 2131821064;

   public static final int kpdata_2001 = 2131821065;

   public static final int kpdata_2002 = 2131821066;

   public static final int kpdata_2003 = 2131821067;

   public static final int kpdata_2004 = 2131821068;

   public static final int kpdata_2005 = 2131821069;

   public static final int kpdata_2006 = 2131821070;

   public static final int kpdata_2007 = 2131821071;

   public static final int kpdata_2008 = 2131821072;

   public static final int kpdata_2009 = 2131821073;

   public static final int kpdata_2010 = 2131821074;

   public static final int kpdata_2011 = 2131821075;

   public static final int kpdata_2012 = 2131821076;

   public static final int kpdata_2013 = 2131821077;

   public static final int kpdata_2014 = 2131821078;

   public static final int kpdata_2015 = 2131821079;

   public static final int kpdata_2016 = 2131821080;

   public static final int kpdata_2017 = 2131821081;

   public static final int kpdata_2018 = 2131821082;

   public static final int kpdata_2019 = 2131821083;

   public static final int kpdata_2020 = 2131821084;

   public static final int kpdata_2021 = 2131821085;

   public static final int kpdata_2022 = 2131821086;

   public static final int kpdata_2023 = 2131821087;

   public static final int kpdata_2024 = 2131821088;

   public static final int kpdata_2025 = 2131821089;

   /**
    * Thirty le constants whose names step by 100 (le0001, le0101, up to le2901) while their values
    * step by 1, from 2131821090 to 2131821119. The id for le{NN}01 is le0001 + NN: for le1301 that
    * is 2131821090 + 13 = 2131821103. NN above 29 leaves the group and reaches passay.
    */
   public static final int le0001 = 2131821090;

   public static final int le0101 = 2131821091;

   public static final int le0201 = 2131821092;

   public static final int le0301 = 2131821093;

   public static final int le0401 = 2131821094;

   public static final int le0501 = 2131821095;

   public static final int le0601 = 2131821096;

   public static final int le0701 = 2131821097;

   public static final int le0801 = 2131821098;

   public static final int le0901 = 2131821099;

   public static final int le1001 = 2131821100;

   public static final int le1101 = 2131821101;

   public static final int le1201 = 2131821102;

   public static final int le1301 = 2131821103;

   public static final int le1401 = 2131821104;

   public static final int le1501 = 2131821105;

   public static final int le1601 = 2131821106;

   public static final int le1701 = 2131821107;

   public static final int le1801 = 2131821108;

   public static final int le1901 = 2131821109;

   public static final int le2001 = 2131821110;

   public static final int le2101 = 2131821111;

   public static final int le2201 = 2131821112;

   public static final int le2301 = 2131821113;

   public static final int le2401 = 2131821114;

   public static final int le2501 = 2131821115;

   public static final int le2601 = 2131821116;

   public static final int le2701 = 2131821117;

   public static final int le2801 = 2131821118;

   public static final int le2901 = 2131821119;

   /**
    * passay, at 2131821120, sits between the le and se groups. It is the reason se0001 lies 31
    * above le0001 rather than 30.
    */
   public static final int passay = 2131821120;

   /**
    * The se group mirrors the le names: thirty constants, se0001 at 2131821121 to se2901 at
    * 2131821150, with se{NN}01 = se0001 + NN. For se1301 that is 2131821121 + 13 = 2131821134. The
    * same NN in both groups is therefore 31 apart: le1301 + 31 = se1301.
    */
   public static final int se0001 = 2131821121;

   public static final int se0101 = 2131821122;

   public static final int se0201 = 2131821123;

   public static final int se0301 = 2131821124;

   public static final int se0401 = 2131821125;

   public static final int se0501 = 2131821126;

   public static final int se0601 = 2131821127;

   public static final int se0701 = 2131821128;

   public static final int se0801 = 2131821129;

   public static final int se0901 = 2131821130;

   public static final int se1001 = 2131821131;

   public static final int se1101 = 2131821132;

   public static final int se1201 = 2131821133;

   public static final int se1301 = 2131821134;

   public static final int se1401 = 2131821135;

   public static final int se1501 = 2131821136;

   public static final int se1601 = 2131821137;

   public static final int se1701 = 2131821138;

   public static final int se1801 = 2131821139;

   public static final int se1901 = 2131821140;

   public static final int se2001 = 2131821141;

   public static final int se2101 = 2131821142;

   public static final int se2201 = 2131821143;

   public static final int se2301 = 2131821144;

   public static final int se2401 = 2131821145;

   public static final int se2501 = 2131821146;

   public static final int se2601 = 2131821147;

   public static final int se2701 = 2131821148;

   public static final int se2801 = 2131821149;

   public static final int se2901 = 2131821150;

   /**
    * Seven stars_ constants, stars_0 to stars_6, at 2131821151 to 2131821157, so stars_0 + n gives
    * the id for n from 0 to 6. n = 7 yields 2131821158, which is style_no_label, and a negative n
    * reaches se2901 and below.
    */
   public static final int stars_0 = 2131821151;

   public static final int stars_1 = 2131821152;

   public static final int stars_2 = 2131821153;

   public static final int stars_3 = 2131821154;

   public static final int stars_4 = 2131821155;

   public static final int stars_5 = 2131821156;

   public static final int stars_6 = 2131821157;

   /**
    * Last and highest value, 2131821158. Adding a constant after it would continue the gap-free
    * run at 2131821159. A constant inserted between existing ones with a value that is already
    * taken would give two names the same number, and a switch using both as case labels would fail
    * to compile.
    */
   public static final int style_no_label = 2131821158;
}
