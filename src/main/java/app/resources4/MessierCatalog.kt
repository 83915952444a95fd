/*
 * Builds one in-memory list of Nebula entries and keeps it for the rest of the process, so the
 * work of building it happens at most once per successful call. Each entry combines a string
 * resource id and two drawable resource ids with ten text arguments, three doubles and an
 * eight-value DoubleArray. The array holds four pairs that sit around the entry's first two
 * doubles. The companion's synchronized method fills a local ArrayList in source order, stores it
 * in a private field only after the last entry is added, and returns that same instance on every
 * later call.
 */
package app.resources4

import astro.Nebula
import com.dorvodor.photographertools.common.R.drawable as ImageIds

/**
 * Declares no members of its own, so nothing here needs an instance; callers reach the list
 * through the companion as MessierCatalog.loadNebulae().
 */
abstract class MessierCatalog {

    companion object {
        /**
         * Stays null until a build finishes. It is private and read and written only inside the
         * locked method, so no thread can see a half-filled list here.
         */
        private var nebulae: List<Nebula>? = null

        // Builds the list on the first call and returns the cached one afterwards
        @Synchronized
        fun loadNebulae(): List<Nebula> {

            // On the fast path a later call does nothing but this check and the return, and the
            // 121 constructor calls below are skipped.
            if (nebulae != null) {
                // A mutable property cannot be smart-cast after a null check, hence the !!;
                // holding the lock means this method cannot have cleared it in between.
                return nebulae!!
            }

            // Filled locally and published only at the end, so an exception in any constructor
            // below leaves the cache null and the next call starts over.
            val list = ArrayList<Nebula>()

            // Every entry passes fourteen arguments in the same order: a string resource id, a
            // drawable id, a second drawable id, a nullable text, six more texts, three doubles
            // and the eight-value array. For M1 the mean of the four pairs is
            // (83.6970+83.5510+83.5621+83.7082)/4 = 83.6296 and
            // (21.9454+21.9559+22.0906+22.0803)/4 = 22.018, matching the two doubles 83.629 and
            // 22.018.
            list.add(
                Nebula(
                    StringIds.nebula_m1dumont, ImageIds.nebula_m1dumont, ImageIds.nebula_full_m1dumont, "1952",
                    "M1", "", "", "M1", "", "", 83.629, 22.018, 8.4,
                    doubleArrayOf(
                        83.6970, 21.9454,
                        83.5510, 21.9559,
                        83.5621, 22.0906,
                        83.7082, 22.0803
                    )
                )
            )
            // The array's first values are written negative here: 323.355 minus 360 is -36.645,
            // which falls between -36.5221 and -36.768, so the pairs use a different range than
            // the leading double.
            list.add(
                Nebula(
                    StringIds.nebula_m2, ImageIds.nebula_m2, ImageIds.nebula_full_m2, "7089",
                    "M2", "", "", "M2", "", "235", 323.355, -0.840819, 6.5,
                    doubleArrayOf(
                        -36.5221, -0.932,
                        -36.737, -0.962,
                        -36.768, -0.750,
                        -36.553, -0.717
                    )
                )
            )
            // Unlike the previous entry, these pairs stay in the same positive range as the
            // leading 205.547, spanning 205.4240 to 205.6745.
            list.add(
                Nebula(
                    StringIds.nebula_m3_vasey, ImageIds.nebula_m3_vasey, ImageIds.nebula_full_m3_vasey, "5272",
                    "M3", "", "", "M3", "", "119", 205.547, 28.3732, 6.2,
                    doubleArrayOf(
                        205.6745, 28.3162,
                        205.4833, 28.2643,
                        205.4240, 28.4330,
                        205.6160, 28.4850
                    )
                )
            )
            // Same negative form: 245.909 minus 360 gives -114.091, inside the first-value range
            // -113.965 to -114.2168.
            list.add(
                Nebula(
                    StringIds.nebula_m4, ImageIds.nebula_m4, ImageIds.nebula_full_m4, "6121",
                    "M4", "", "", "M4", "", "144", 245.909, -26.5328, 5.9,
                    doubleArrayOf(
                        -113.965, -26.6378,
                        -114.2085, -26.6454,
                        -114.2168, -26.4277,
                        -113.9737, -26.4201
                    )
                )
            )
            // 229.632 minus 360 is -130.368, between -130.2572 and -130.4795; second values run
            // 1.959 to 2.182 around 2.07076.
            list.add(
                Nebula(
                    StringIds.nebula_m5, ImageIds.nebula_m5, ImageIds.nebula_full_m5, "5904",
                    "M5", "", "", "M5", "", "133", 229.632, 2.07076, 5.6,
                    doubleArrayOf(
                        -130.2572, 1.9663,
                        -130.472, 1.959,
                        -130.4795, 2.174,
                        -130.265, 2.182
                    )
                )
            )
            // First entry so far with a value in the seventh argument ("341"); the array spans
            // 95.2327 minus 94.6498 = 0.5829 in its first values, about four times M1's width.
            list.add(
                Nebula(
                    StringIds.nebula_m6, ImageIds.nebula_m6, ImageIds.nebula_full_m6, "6405",
                    "M6", "", "341", "M6", "", "178", 265.058, -32.275, 4.2,
                    doubleArrayOf(
                        -94.6498, -32.5023,
                        -95.2120, -32.5211,
                        -95.2327, -32.0470,
                        -94.6735, -32.0283
                    )
                )
            )
            // 268.474 minus 360 is -91.526, inside -91.3837 to -91.6679; the third double is 3.3,
            // the lowest so far.
            list.add(
                Nebula(
                    StringIds.nebula_m7, ImageIds.nebula_m7, ImageIds.nebula_full_m7, "6475",
                    "M7", "", "354", "M7", "", "183", 268.474, -34.7965, 3.3,
                    doubleArrayOf(
                        -91.3837, -34.8987,
                        -91.6507, -34.9131,
                        -91.6679, -34.6941,
                        -91.4016, -34.6797
                    )
                )
            )
            // The pairs are wide here: first values -88.0694 to -89.8102 (1.7408 apart) and second
            // values -25.0541 to -23.4672, around 271.056 minus 360 = -88.944.
            list.add(
                Nebula(
                    StringIds.nebula_m8bousquet, ImageIds.nebula_m8bousquet, ImageIds.nebula_full_m8bousquet, "6523",
                    "M8", "", "", "M8", "", "", 271.056, -24.2621, 5.0,
                    doubleArrayOf(
                        -88.0694, -24.8660,
                        -89.6133, -25.0541,
                        -89.8102, -23.6533,
                        -88.2830, -23.4672
                    )
                )
            )
            // 259.793 minus 360 is -100.207, inside -100.1035 to -100.3104.
            list.add(
                Nebula(
                    StringIds.nebula_m9, ImageIds.nebula_m9, ImageIds.nebula_full_m9, "6333",
                    "M9", "", "", "M9", "", "167", 259.793, -18.5096, 8.0,
                    doubleArrayOf(
                        -100.1035, -18.6008,
                        -100.3033, -18.6077,
                        -100.3104, -18.4183,
                        -100.1108, -18.4115
                    )
                )
            )
            // 254.299 minus 360 is -105.701, inside -105.587 to -105.8165; second values -4.2218
            // to -3.9945 surround -4.10815.
            list.add(
                Nebula(
                    StringIds.nebula_m10, ImageIds.nebula_m10, ImageIds.nebula_full_m10, "6254",
                    "M10", "", "", "M10", "", "157", 254.299, -4.10815, 6.6,
                    doubleArrayOf(
                        -105.5870, -4.2121,
                        -105.8070, -4.2218,
                        -105.8165, -4.0030,
                        -105.5968, -3.9945
                    )
                )
            )
            // 282.784 minus 360 is -77.216, inside -77.098 to -77.3339; the seventh argument is
            // "391".
            list.add(
                Nebula(
                    StringIds.nebula_m11, ImageIds.nebula_m11, ImageIds.nebula_full_m11, "6705",
                    "M11", "", "391", "M11", "", "213", 282.784, -6.2653, 6.3,
                    doubleArrayOf(
                        -77.0980, -6.3738,
                        -77.3252, -6.3825,
                        -77.3339, -6.1567,
                        -77.1068, -6.1481
                    )
                )
            )
            // 251.817 minus 360 is -108.183, inside -108.0686 to -108.2995.
            list.add(
                Nebula(
                    StringIds.nebula_m12, ImageIds.nebula_m12, ImageIds.nebula_full_m12, "6218",
                    "M12", "", "", "M12", "", "151", 251.817, -1.95094, 6.6,
                    doubleArrayOf(
                        -108.0686, -2.0551,
                        -108.2905, -2.0630,
                        -108.2995, -1.8467,
                        -108.0775, -1.8375
                    )
                )
            )
            // Written in the positive form even though the leading double 250.421 is close to
            // M12's 251.817, which used the negative form; both forms therefore reach whatever
            // reads these arrays.
            list.add(
                Nebula(
                    StringIds.nebula_m13_vasey, ImageIds.nebula_m13_vasey, ImageIds.nebula_full_m13_vasey, "6205",
                    "M13", "", "", "M13", "", "150", 250.421, 36.4588, 5.8,
                    doubleArrayOf(
                        250.4777, 36.2838,
                        250.2018, 36.4167,
                        250.3668, 36.6388,
                        250.6433, 36.5055
                    )
                )
            )
            // 264.399 minus 360 is -95.601, inside -95.508 to -95.702.
            list.add(
                Nebula(
                    StringIds.nebula_m14, ImageIds.nebula_m14, ImageIds.nebula_full_m14, "6402",
                    "M14", "", "", "M14", "", "175", 264.399, -3.24714, 7.6,
                    doubleArrayOf(
                        -95.5080, -3.3315,
                        -95.6945, -3.3395,
                        -95.7020, -3.1520,
                        -95.5167, -3.1442
                    )
                )
            )
            // 322.493 minus 360 is -37.507, inside -37.3994 to -37.6147.
            list.add(
                Nebula(
                    StringIds.nebula_m15dumont, ImageIds.nebula_m15dumont, ImageIds.nebula_full_m15dumont, "7078",
                    "M15", "", "", "M15", "", "234", 322.493, 12.166, 6.2,
                    doubleArrayOf(
                        -37.3994, 12.0672,
                        -37.6080, 12.0608,
                        -37.6147, 12.2647,
                        -37.4059, 12.2712
                    )
                )
            )
            // 274.725 minus 360 is -85.275, inside -85.12 to -85.429; the seventh argument is
            // "375".
            list.add(
                Nebula(
                    StringIds.nebula_m16dumont, ImageIds.nebula_m16dumont, ImageIds.nebula_full_m16dumont, "6611",
                    "M16", "", "375", "M16", "", "198", 274.725, -13.8521, 6.0,
                    doubleArrayOf(
                        -85.1200, -13.9886,
                        -85.4140, -14.0025,
                        -85.4290, -13.7165,
                        -85.1335, -13.7016
                    )
                )
            )
            // Pairs go around in a rotated order here: second values start at -15.7163, drop to
            // -16.68 and return to -16.0571, while first values bracket 275.238 minus 360 =
            // -84.762.
            list.add(
                Nebula(
                    StringIds.nebula_m17spano, ImageIds.nebula_m17spano, ImageIds.nebula_full_m17spano, "6618",
                    "M17", "", "", "M17", "", "", 275.238, -16.1982, 7.0,
                    doubleArrayOf(
                        -84.6235, -15.7163,
                        -84.2600, -16.3381,
                        -84.9087, -16.6800,
                        -85.2634, -16.0571
                    )
                )
            )
            // 274.995 minus 360 is -85.005, inside -84.8844 to -85.1254; seventh argument "376",
            // tenth empty.
            list.add(
                Nebula(
                    StringIds.nebula_m18, ImageIds.nebula_m18, ImageIds.nebula_full_m18, "6613",
                    "M18", "", "376", "M18", "", "", 274.995, -17.0958, 4.0,
                    doubleArrayOf(
                        -84.8844, -17.2023,
                        -85.1166, -17.2109,
                        -85.1254, -16.9892,
                        -84.8936, -16.9806
                    )
                )
            )
            // 255.65 minus 360 is -104.35, inside -104.2388 to -104.4343.
            list.add(
                Nebula(
                    StringIds.nebula_m19, ImageIds.nebula_m19, ImageIds.nebula_full_m19, "6273",
                    "M19", "", "", "M19", "", "160", 255.65, -26.26, 6.8,
                    doubleArrayOf(
                        -104.2388, -26.3490,
                        -104.4275, -26.3568,
                        -104.4343, -26.1865,
                        -104.2446, -26.1807
                    )
                )
            )
            // Positive form, 270.3455 to 270.9495 around 270.637; second values run -23.215 to
            // -22.6583.
            list.add(
                Nebula(
                    StringIds.nebula_m20_trev, ImageIds.nebula_m20_trev, ImageIds.nebula_full_m20_trev, "6514",
                    "M20", "", "360", "M20", "", "", 270.637, -22.9625, 6.3,
                    doubleArrayOf(
                        270.9495, -23.1976,
                        270.3624, -23.2150,
                        270.3455, -22.6744,
                        270.9305, -22.6583
                    )
                )
            )
            // Positive form again, 270.9337 to 271.1613 around 271.126; second values are written
            // to five decimals, which changes nothing beyond the stored double.
            list.add(
                Nebula(
                    StringIds.nebula_m21_trev, ImageIds.nebula_m21_trev, ImageIds.nebula_full_m21_trev, "6531",
                    "M21", "", "363", "M21", "", "188", 271.126, -22.467, 6.5,
                    doubleArrayOf(
                        271.1613, -22.59535,
                        270.9408, -22.60232,
                        270.9337, -22.39865,
                        271.1542, -22.39168
                    )
                )
            )
            // The ten-decimal literals are stored as doubles like any other; 279.097 minus 360 is
            // -80.903, inside -80.7688 to -81.0371.
            list.add(
                Nebula(
                    StringIds.nebula_m22, ImageIds.nebula_m22, ImageIds.nebula_full_m22, "6656",
                    "M22", "", "", "M22", "", "208", 279.097, -23.8972, 5.1,
                    doubleArrayOf(
                        -80.7687617200, -23.993384000,
                        -81.0083725500, -24.019808000,
                        -81.0370516900, -23.800899000,
                        -80.7978402100, -23.774520000
                    )
                )
            )
            // 269.222 minus 360 is -90.778, inside -90.659 to -90.8969.
            list.add(
                Nebula(
                    StringIds.nebula_m23, ImageIds.nebula_m23, ImageIds.nebula_full_m23, "6494",
                    "M23", "", "356", "M23", "", "184", 269.222, -19.0271, 5.5,
                    doubleArrayOf(
                        -90.6590, -19.1313,
                        -90.8883, -19.1395,
                        -90.8969, -18.9228,
                        -90.6678, -18.9146
                    )
                )
            )
            // 274.6 minus 360 is -85.4, inside -85.2442 to -85.4788.
            list.add(
                Nebula(
                    StringIds.nebula_m24, ImageIds.nebula_m24, ImageIds.nebula_full_m24, "6603",
                    "M24", "", "374", "M24", "", "197", 274.600, -18.420, 4.6,
                    doubleArrayOf(
                        -85.2442, -18.4848,
                        -85.4700, -18.4935,
                        -85.4788, -18.2780,
                        -85.2533, -18.2697
                    )
                )
            )
            // Passes null as the fourth argument, so that parameter accepts String?; Rho Ophiuchi
            // later passes "" in the same place, so code reading it gets both null and empty.
            // 277.9 minus 360 is -82.1, inside -81.945 to -82.1922.
            list.add(
                Nebula(
                    StringIds.nebula_m25, ImageIds.nebula_m25, ImageIds.nebula_full_m25, null,
                    "M25", "", "", "M25", "", "", 277.900, -19.250, 4.6,
                    doubleArrayOf(
                        -81.9450, -19.3085,
                        -82.1832, -19.3167,
                        -82.1922, -19.0925,
                        -81.9542, -19.0835
                    )
                )
            )
            // 281.335 minus 360 is -78.665, inside -78.5487 to -78.7813.
            list.add(
                Nebula(
                    StringIds.nebula_m26, ImageIds.nebula_m26, ImageIds.nebula_full_m26, "6694",
                    "M26", "", "389", "M26", "", "212", 281.335, -9.38496, 8.0,
                    doubleArrayOf(
                        -78.5487, -9.4904,
                        -78.7719, -9.4997,
                        -78.7813, -9.2795,
                        -78.5582, -9.2702
                    )
                )
            )
            // Trailing zeros such as 22.650500 are the same double as 22.6505; 299.869 minus 360
            // is -60.131, inside -60.0221 to -60.1762.
            list.add(
                Nebula(
                    StringIds.nebula_m27dumont, ImageIds.nebula_m27dumont, ImageIds.nebula_full_m27dumont, "6853",
                    "M27", "", "", "M27", "", "", 299.869, 22.7004, 7.4,
                    doubleArrayOf(
                        -60.0221, 22.6538,
                        -60.1725, 22.650500,
                        -60.1762, 22.789000,
                        -60.0250, 22.793100
                    )
                )
            )
            // 276.125 minus 360 is -83.875, inside -83.783 to -83.9562.
            list.add(
                Nebula(
                    StringIds.nebula_m28, ImageIds.nebula_m28, ImageIds.nebula_full_m28, "6626",
                    "M28", "", "", "M28", "", "200", 276.125, -24.86, 6.8,
                    doubleArrayOf(
                        -83.7830, -24.9410,
                        -83.9517, -24.9438,
                        -83.9562, -24.7929,
                        -83.7877, -24.7876
                    )
                )
            )
            // 305.989 minus 360 is -54.011, inside -53.8527 to -54.1697.
            list.add(
                Nebula(
                    StringIds.nebula_m29, ImageIds.nebula_m29, ImageIds.nebula_full_m29, "6913",
                    "M29", "", "422", "M29", "", "", 305.989, 38.5102, 7.1,
                    doubleArrayOf(
                        -53.8527, 38.4179,
                        -54.1286, 38.386100,
                        -54.1697, 38.602300,
                        -53.8930, 38.634200
                    )
                )
            )
            // 325.092 minus 360 is -34.908, inside -34.784 to -35.0325.
            list.add(
                Nebula(
                    StringIds.nebula_m30, ImageIds.nebula_m30, ImageIds.nebula_full_m30, "7099",
                    "M30", "", "", "M30", "", "237", 325.092, -23.1728, 7.5,
                    doubleArrayOf(
                        -34.7840, -23.2775,
                        -35.023000, -23.286500,
                        -35.0325, -23.0677,
                        -34.7938, -23.0582
                    )
                )
            )
            // A large region: first values 8.5335 to 12.9386 (4.4051 wide) and second values
            // 39.6646 to 42.9732 (3.3086), against about 0.157 by 0.145 for M1.
            list.add(
                Nebula(
                    StringIds.nebula_m31, ImageIds.nebula_m31, ImageIds.nebula_full_m31, "224",
                    "M31", "", "", "M31", "", "", 10.7179, 41.3211, 3.4,
                    doubleArrayOf(
                        12.9386, 41.8363,
                        11.4147, 39.6646,
                        8.5335, 40.7639,
                        9.9848, 42.9732
                    )
                )
            )
            // Follows M31 directly, so list positions do not line up with the numbers in the
            // labels. Six-decimal literals, with pairs 22.7842 to 24.1107 around 23.4493.
            list.add(
                Nebula(
                    StringIds.nebula_m33bousquet, ImageIds.nebula_m33bousquet, ImageIds.nebula_full_m33bousquet, "598",
                    "M33", "", "", "M33", "", "", 23.449300, 30.667800, 5.7,
                    doubleArrayOf(
                        24.110700, 30.399000,
                        23.140500, 30.097000,
                        22.784200, 30.933300,
                        23.761800, 31.237900
                    )
                )
            )
            // Seventh argument "31" and tenth "17"; pairs span 40.4055 to 40.739 around 40.5725.
            list.add(
                Nebula(
                    StringIds.nebula_m34, ImageIds.nebula_m34, ImageIds.nebula_full_m34, "1039",
                    "M34", "", "31", "M34", "", "17", 40.572500, 42.793000, 5.5,
                    doubleArrayOf(
                        40.7390, 42.7039,
                        40.4515, 42.6706,
                        40.4055, 42.8819,
                        40.6940, 42.9153
                    )
                )
            )
            // Seventh "82", tenth "41"; pairs 92.128 to 92.4055 around 92.2662.
            list.add(
                Nebula(
                    StringIds.nebula_m35, ImageIds.nebula_m35, ImageIds.nebula_full_m35, "2168",
                    "M35", "", "82", "M35", "", "41", 92.2662, 24.3259, 5.3,
                    doubleArrayOf(
                        92.4055, 24.2320,
                        92.1633, 24.1984,
                        92.1280, 24.4197,
                        92.3693, 24.4534
                    )
                )
            )
            // Pairs 83.9002 to 84.2067 around 84.0536; seventh "71", tenth "37".
            list.add(
                Nebula(
                    StringIds.nebula_m36, ImageIds.nebula_m36, ImageIds.nebula_full_m36, "1960",
                    "M36", "", "71", "M36", "", "37", 84.0536, 34.1255, 6.3,
                    doubleArrayOf(
                        84.2067, 34.0315,
                        83.9403, 33.9986,
                        83.9002, 34.2193,
                        84.1672, 34.2523
                    )
                )
            )
            // Pairs 87.9056 to 88.2047 around 88.0553; seventh "75", tenth "38".
            list.add(
                Nebula(
                    StringIds.nebula_m37, ImageIds.nebula_m37, ImageIds.nebula_full_m37, "2099",
                    "M37", "", "75", "M37", "", "38", 88.0553, 32.5429, 6.2,
                    doubleArrayOf(
                        88.2047, 32.4504,
                        87.9458, 32.4168,
                        87.9056, 32.6353,
                        88.1651, 32.6689
                    )
                )
            )
            // 82.054380 is the same value as 82.05438; pairs run 82.012 to 82.3231 around 82.1677.
            list.add(
                Nebula(
                    StringIds.nebula_m38, ImageIds.nebula_m38, ImageIds.nebula_full_m38, "1912",
                    "M38", "", "67", "M38", "", "36", 82.1677, 35.8695, 7.4,
                    doubleArrayOf(
                        82.3231, 35.7774,
                        82.054380, 35.7434,
                        82.0120, 35.9614,
                        82.2814, 35.9955
                    )
                )
            )
            // Positive form 322.6667 to 323.4337 around 322.925, while M15's leading 322.493 used
            // the negative form; both forms occur in this range.
            list.add(
                Nebula(
                    StringIds.nebula_m39_dss, ImageIds.nebula_m39_dss, ImageIds.nebula_full_m39_dss, "7092",
                    "M39", "", "438", "M39", "", "236", 322.925, 48.416670, 4.6,
                    doubleArrayOf(
                        323.4337, 48.1821,
                        322.6879, 48.1772,
                        322.6667, 48.6745,
                        323.4217, 48.6889
                    )
                )
            )
            // Follows M39 directly; pairs 101.3677 to 101.6385 around 101.503.
            list.add(
                Nebula(
                    StringIds.nebula_m41, ImageIds.nebula_m41, ImageIds.nebula_full_m41, "2287",
                    "M41", "", "118", "M41", "", "52", 101.503, -20.7595, 4.5,
                    doubleArrayOf(
                        101.6385, -20.8540,
                        101.4018, -20.8861,
                        101.3677, -20.6649,
                        101.604, -20.6328
                    )
                )
            )
            // Leading doubles 83.7734 and -5.33285 sit 0.1444 away from M1's 83.629 in the first
            // value but far apart in the second; the pairs are 1.4014 wide (83.0735 to 84.4749).
            list.add(
                Nebula(
                    StringIds.nebula_m42dumont, ImageIds.nebula_m42dumont, ImageIds.nebula_full_m42dumont, "1976",
                    "M42", "", "", "M42", "", "", 83.7734, -5.33285, 4.0,
                    doubleArrayOf(
                        84.4749, -6.0081,
                        83.0940, -6.0301,
                        83.0735, -4.6568,
                        84.4513, -4.6348
                    )
                )
            )
            // Rotated order again, first values 129.3578 to 130.7094 around 130.033; seventh
            // "189", tenth "88".
            list.add(
                Nebula(
                    StringIds.nebula_m44spano, ImageIds.nebula_m44spano, ImageIds.nebula_full_m44spano, "2632",
                    "M44", "", "189", "M44", "", "88", 130.033, 19.7418, 3.7,
                    doubleArrayOf(
                        130.1752, 19.1056,
                        129.3578, 19.6062,
                        129.8897, 20.3778,
                        130.7094, 19.8749
                    )
                )
            )
            // The fifth argument is "PLEIADES" while the eighth is "M45", unlike the other
            // M-labelled entries, where both carry the same label. The third double is
            // -2.147483648E9, which equals Int.MIN_VALUE widened to Double.
            list.add(
                Nebula(
                    StringIds.nebula_pleiades, ImageIds.nebula_pleiades, ImageIds.nebula_full_pleiades, "1432",
                    "PLEIADES", "", "42", "M45", "", "", 56.5643, 24.00850, -2.147483648E9,
                    doubleArrayOf(
                        56.8369, 23.0160,
                        55.4802, 23.7538,
                        56.2874, 25.0005,
                        57.6527, 24.2556
                    )
                )
            )
            // Pairs 115.3307 to 115.5734 around 115.452; seventh "159", tenth "75".
            list.add(
                Nebula(
                    StringIds.nebula_m46, ImageIds.nebula_m46, ImageIds.nebula_full_m46, "2437",
                    "M46", "", "159", "M46", "", "75", 115.452, -14.7425, 6.1,
                    doubleArrayOf(
                        115.5734, -14.8459,
                        115.3450, -14.8598,
                        115.3307, -14.6391,
                        115.5589, -14.6251
                    )
                )
            )
            // Follows M46 directly; pairs 123.3328 to 123.5572 around 123.445.
            list.add(
                Nebula(
                    StringIds.nebula_m48, ImageIds.nebula_m48, ImageIds.nebula_full_m48, "2548",
                    "M48", "", "179", "M48", "", "85", 123.445, -5.75581, 5.8,
                    doubleArrayOf(
                        123.5572, -5.8593,
                        123.3409, -5.8674,
                        123.3328, -5.6523,
                        123.5490, -5.6442
                    )
                )
            )
            // 187.442 minus 360 is -172.558, inside -172.485 to -172.631.
            list.add(
                Nebula(
                    StringIds.nebula_m49, ImageIds.nebula_m49, ImageIds.nebula_full_m49, "4472",
                    "M49", "", "", "M49", "", "", 187.442, 7.999500, 8.4,
                    doubleArrayOf(
                        -172.4857, 7.9272,
                        -172.6310, 7.9279,
                        -172.6303, 8.0718,
                        -172.4850, 8.0711
                    )
                )
            )
            // -8.468800 equals -8.4688; pairs 105.5805 to 105.8115 around 105.696.
            list.add(
                Nebula(
                    StringIds.nebula_m50, ImageIds.nebula_m50, ImageIds.nebula_full_m50, "2323",
                    "M50", "", "124", "M50", "", "58", 105.696, -8.3636, 5.9,
                    doubleArrayOf(
                        105.8115, -8.468800,
                        105.5896, -8.4779,
                        105.5805, -8.2583,
                        105.8023, -8.2493
                    )
                )
            )
            // Here the leading doubles are not the mean of the pairs:
            // (202.6938+202.2555+202.2564+202.6970)/4 = 202.4757 against 202.496, and 47.20575
            // against 47.2215, so M1's exact match does not hold in general.
            list.add(
                Nebula(
                    StringIds.nebula_m51_vasey, ImageIds.nebula_m51_vasey, ImageIds.nebula_full_m51_vasey, "5194",
                    "M51", "", "", "M51", "", "", 202.496, 47.2215, 8.4,
                    doubleArrayOf(
                        202.6938, 47.0560,
                        202.2555, 47.0568,
                        202.2564, 47.3556,
                        202.6970, 47.3546
                    )
                )
            )
            // 351.119 minus 360 is -8.881, inside -8.6152 to -9.1484.
            list.add(
                Nebula(
                    StringIds.nebula_m52, ImageIds.nebula_m52, ImageIds.nebula_full_m52, "7654",
                    "M52", "", "455", "M52", "", "243", 351.119, 61.5907, 7.3,
                    doubleArrayOf(
                        -8.6152, 61.4983,
                        -9.07400, 61.4637,
                        -9.1484, 61.6826,
                        -8.6865, 61.7174
                    )
                )
            )
            // 198.238 minus 360 is -161.762, inside -161.6442 to -161.875.
            list.add(
                Nebula(
                    StringIds.nebula_m53, ImageIds.nebula_m53, ImageIds.nebula_full_m53, "5024",
                    "M53", "", "", "M53", "", "117", 198.238, 18.1753, 7.6,
                    doubleArrayOf(
                        -161.6450, 18.0615,
                        -161.8750, 18.0620,
                        -161.8745, 18.2800,
                        -161.6442, 18.2789
                    )
                )
            )
            // 283.775 minus 360 is -76.225, inside -76.1758 to -76.3067.
            list.add(
                Nebula(
                    StringIds.nebula_m54, ImageIds.nebula_m54, ImageIds.nebula_full_m54, "6715",
                    "M54", "", "", "M54", "", "216", 283.775, -30.483, 7.6,
                    doubleArrayOf(
                        -76.1758, -30.5340,
                        -76.3025, -30.5385,
                        -76.3067, -30.4320,
                        -76.1804, -30.4260
                    )
                )
            )
            // 295.0 minus 360 is exactly -65.0, inside -64.8565 to -65.1229.
            list.add(
                Nebula(
                    StringIds.nebula_m55, ImageIds.nebula_m55, ImageIds.nebula_full_m55, "6809",
                    "M55", "", "", "M55", "", "221", 295.0, -30.96, 6.3,
                    doubleArrayOf(
                        -64.8565, -31.0585,
                        -65.1135, -31.0668,
                        -65.1229, -30.848,
                        -64.867, -30.838
                    )
                )
            )
            // 289.15 minus 360 is -70.85, inside -70.7285 to -71.0125.
            list.add(
                Nebula(
                    StringIds.nebula_m56, ImageIds.nebula_m56, ImageIds.nebula_full_m56, "6779",
                    "M56", "", "", "M56", "", "220", 289.150, 30.180, 8.3,
                    doubleArrayOf(
                        -70.72850, 30.088800,
                        -70.9775, 30.056500,
                        -71.0125, 30.268000,
                        -70.76350, 30.300600
                    )
                )
            )
            // A small region: first values -76.5675 to -76.6411 (0.0736) and second values 32.997
            // to 33.059 (0.062); 283.395 minus 360 is -76.605.
            list.add(
                Nebula(
                    StringIds.nebula_m57dumont, ImageIds.nebula_m57dumont, ImageIds.nebula_full_m57dumont, "6720",
                    "M57", "", "", "M57", "", "", 283.395, 33.0297, 8.8,
                    doubleArrayOf(
                        -76.5675, 33.011,
                        -76.6245, 32.997,
                        -76.6411, 33.045500,
                        -76.5840, 33.059
                    )
                )
            )
            // 189.428 minus 360 is -170.572, inside -170.5005 to -170.629.
            list.add(
                Nebula(
                    StringIds.nebula_m58, ImageIds.nebula_m58, ImageIds.nebula_full_m58, "4579",
                    "M58", "", "", "M58", "", "", 189.428, 11.8170, 9.7,
                    doubleArrayOf(
                        -170.5015, 11.7565,
                        -170.6285, 11.756,
                        -170.6290, 11.878,
                        -170.5005, 11.8775
                    )
                )
            )
            // Only two distinct first values (-169.4455, -169.54) and two second values (11.605,
            // 11.697) appear, so the four pairs form an exact rectangle; 190.507 minus 360 is
            // -169.493.
            list.add(
                Nebula(
                    StringIds.nebula_m59, ImageIds.nebula_m59, ImageIds.nebula_full_m59, "4621",
                    "M59", "", "", "M59", "", "", 190.507, 11.653200, 9.6,
                    doubleArrayOf(
                        -169.4455, 11.6050,
                        -169.5400, 11.6050,
                        -169.5400, 11.6970,
                        -169.4455, 11.6970
                    )
                )
            )
            // 190.902 minus 360 is -169.098, inside -169.007 to -169.188.
            list.add(
                Nebula(
                    StringIds.nebula_m60, ImageIds.nebula_m60, ImageIds.nebula_full_m60, "4649",
                    "M60", "", "", "M60", "", "", 190.902, 11.562400, 8.8,
                    doubleArrayOf(
                        -169.0090, 11.4720,
                        -169.1880, 11.4740,
                        -169.1860, 11.6500,
                        -169.0070, 11.6490
                    )
                )
            )
            // 185.476 minus 360 is -174.524, inside -174.452 to -174.598.
            list.add(
                Nebula(
                    StringIds.nebula_m61, ImageIds.nebula_m61, ImageIds.nebula_full_m61, "4303",
                    "M61", "", "", "M61", "", "", 185.476, 4.476320, 9.7,
                    doubleArrayOf(
                        -174.4520, 4.4060,
                        -174.5960, 4.4050,
                        -174.5980, 4.5450,
                        -174.4530, 4.5460
                    )
                )
            )
            // -30.21070000 is the same double as -30.2107; the tenth argument is "159".
            list.add(
                Nebula(
                    StringIds.nebula_m62, ImageIds.nebula_m62, ImageIds.nebula_full_m62, "6266",
                    "M62", "", "", "M62", "", "159", 255.030, -30.120, 6.5,
                    doubleArrayOf(
                        -104.57960, -30.2030,
                        -104.80000, -30.21070000,
                        -104.80790, -30.0217,
                        -104.58870, -30.0142
                    )
                )
            )
            // Positive form 198.724 to 199.2014 around 198.956, while M53 at 198.238 used the
            // negative form.
            list.add(
                Nebula(
                    StringIds.nebula_m63_vasey, ImageIds.nebula_m63_vasey, ImageIds.nebula_full_m63_vasey, "5055",
                    "M63", "", "", "M63", "", "", 198.956, 42.0354, 8.6,
                    doubleArrayOf(
                        199.0209, 41.8650,
                        198.7240, 41.9983,
                        198.9032, 42.2193,
                        199.2014, 42.0856
                    )
                )
            )
            // Pairs 194.015 to 194.3468 around 194.186.
            list.add(
                Nebula(
                    StringIds.nebula_m64_vasey, ImageIds.nebula_m64_vasey, ImageIds.nebula_full_m64_vasey, "4826",
                    "M64", "", "", "M64", "", "", 194.186, 21.6868, 8.5,
                    doubleArrayOf(
                        194.3172, 21.5354,
                        194.0150, 21.5627,
                        194.0440, 21.8434,
                        194.3468, 21.8167
                    )
                )
            )
            // Pairs 169.6243 to 169.8216 around 169.723.
            list.add(
                Nebula(
                    StringIds.nebula_m65, ImageIds.nebula_m65, ImageIds.nebula_full_m65, "3623",
                    "M65", "", "", "M65", "", "", 169.723, 13.0975, 9.3,
                    doubleArrayOf(
                        169.8216, 13.0155,
                        169.6389, 13.0014,
                        169.6243, 13.1794,
                        169.8072, 13.1935
                    )
                )
            )
            // Leading 170.057 is 0.334 from M65's; its first values start at 169.9675, above M65's
            // highest 169.8216, so the two ranges do not overlap.
            list.add(
                Nebula(
                    StringIds.nebula_m66, ImageIds.nebula_m66, ImageIds.nebula_full_m66, "3627",
                    "M66", "", "", "M66", "", "", 170.057, 12.9816, 8.9,
                    doubleArrayOf(
                        170.1465, 12.9045,
                        169.9779, 12.8944,
                        169.9675, 13.0587,
                        170.1362, 13.0688
                    )
                )
            )
            // Seventh "204", tenth "94"; pairs 132.7594 to 132.9885 around 132.874.
            list.add(
                Nebula(
                    StringIds.nebula_m67, ImageIds.nebula_m67, ImageIds.nebula_full_m67, "2682",
                    "M67", "", "204", "M67", "", "94", 132.874, 11.7792, 6.1,
                    doubleArrayOf(
                        132.9885, 11.6697,
                        132.7623, 11.6671,
                        132.7594, 11.8886,
                        132.9858, 11.8913
                    )
                )
            )
            // 189.875 minus 360 is -170.125, inside -170.0354 to -170.217.
            list.add(
                Nebula(
                    StringIds.nebula_m68, ImageIds.nebula_m68, ImageIds.nebula_full_m68, "4590",
                    "M68", "", "", "M68", "", "113", 189.875, -26.75, 7.8,
                    doubleArrayOf(
                        -170.0354, -26.8184,
                        -170.2040, -26.8295,
                        -170.2170, -26.6770,
                        -170.0462, -26.6675
                    )
                )
            )
            // 277.85 minus 360 is -82.15, inside -82.0592 to -82.2525.
            list.add(
                Nebula(
                    StringIds.nebula_m69, ImageIds.nebula_m69, ImageIds.nebula_full_m69, "6637",
                    "M69", "", "", "M69", "", "202", 277.850, -32.350, 7.6,
                    doubleArrayOf(
                        -82.0592, -32.4200,
                        -82.2462, -32.4260,
                        -82.2525, -32.2699,
                        -82.0665, -32.2639
                    )
                )
            )
            // 280.8 minus 360 is -79.2, inside -79.114 to -79.298.
            list.add(
                Nebula(
                    StringIds.nebula_m70, ImageIds.nebula_m70, ImageIds.nebula_full_m70, "6681",
                    "M70", "", "", "M70", "", "211", 280.800, -32.291, 7.9,
                    doubleArrayOf(
                        -79.1140, -32.3620,
                        -79.2920, -32.3690,
                        -79.2980, -32.2190,
                        -79.1210, -32.2130
                    )
                )
            )
            // 298.45 minus 360 is -61.55, inside -61.4483 to -61.6837; seventh "409", tenth "226".
            list.add(
                Nebula(
                    StringIds.nebula_m71, ImageIds.nebula_m71, ImageIds.nebula_full_m71, "6838",
                    "M71", "", "409", "M71", "", "226", 298.450, 18.780000, 8.2,
                    doubleArrayOf(
                        -61.44960, 18.663200,
                        -61.6837, 18.663300,
                        -61.6835, 18.885400,
                        -61.44830, 18.8847
                    )
                )
            )
            // 313.375 minus 360 is -46.625, inside -46.5055 to -46.751.
            list.add(
                Nebula(
                    StringIds.nebula_m72, ImageIds.nebula_m72, ImageIds.nebula_full_m72, "6981",
                    "M72", "", "", "M72", "", "233", 313.375, -12.53, 9.3,
                    doubleArrayOf(
                        -46.5055, -12.6280,
                        -46.7230, -12.6585,
                        -46.7510, -12.4583,
                        -46.5350, -12.4270
                    )
                )
            )
            // 314.733 minus 360 is -45.267, inside -45.2186 to -45.3153; seventh "426", tenth
            // empty.
            list.add(
                Nebula(
                    StringIds.nebula_m73, ImageIds.nebula_m73, ImageIds.nebula_full_m73, "6994",
                    "M73", "", "426", "M73", "", "", 314.733, -12.6395, 9.0,
                    doubleArrayOf(
                        -45.2186, -12.6864,
                        -45.315000, -12.6867,
                        -45.3153, -12.5926,
                        -45.219, -12.5923
                    )
                )
            )
            // Pairs 24.037 to 24.3116 around 24.1674.
            list.add(
                Nebula(
                    StringIds.nebula_m74_vasey, ImageIds.nebula_m74_vasey, ImageIds.nebula_full_m74_vasey, "628",
                    "M74", "", "", "M74", "", "", 24.1674, 15.7744, 9.4,
                    doubleArrayOf(
                        24.3116, 15.6525,
                        24.0462, 15.6437,
                        24.0370, 15.8990,
                        24.3025, 15.9080
                    )
                )
            )
            // 301.525 minus 360 is -58.475, inside -58.4104 to -58.547.
            list.add(
                Nebula(
                    StringIds.nebula_m75, ImageIds.nebula_m75, ImageIds.nebula_full_m75, "6864",
                    "M75", "", "", "M75", "", "228", 301.525, -21.920, 8.5,
                    doubleArrayOf(
                        -58.4104, -21.9799,
                        -58.5417, -21.9851,
                        -58.5470, -21.8629,
                        -58.4167, -21.8570
                    )
                )
            )
            // Third double 10.1; pairs 25.496 to 25.655 around 25.5741.
            list.add(
                Nebula(
                    StringIds.nebula_m76, ImageIds.nebula_m76, ImageIds.nebula_full_m76, "650",
                    "M76", "", "", "M76", "", "", 25.5741, 51.5745, 10.1,
                    doubleArrayOf(
                        25.655, 51.541,
                        25.516500, 51.527,
                        25.496, 51.607,
                        25.637, 51.621
                    )
                )
            )
            // An exact rectangle whose second values cross zero: -0.099 to 0.066 around 0.01333,
            // so code reading them meets both signs within one entry.
            list.add(
                Nebula(
                    StringIds.nebula_m77_dss, ImageIds.nebula_m77_dss, ImageIds.nebula_full_m77_dss, "1068",
                    "M77", "", "", "M77", "", "", 40.669580, 0.013330, 8.9,
                    doubleArrayOf(
                        40.758, -0.099,
                        40.591, -0.099,
                        40.591, 0.066,
                        40.758, 0.066
                    )
                )
            )
            // Second values also cross zero, -0.2193 to 0.3844 around 0.0892288; first values
            // 86.3654 to 86.9686.
            list.add(
                Nebula(
                    StringIds.nebula_m78_vasey, ImageIds.nebula_m78_vasey, ImageIds.nebula_full_m78_vasey, "2068",
                    "M78", "", "", "M78", "", "", 86.6549, 0.0892288, 8.0,
                    doubleArrayOf(
                        86.9686, -0.2180,
                        86.3666, -0.2193,
                        86.3654, 0.3831,
                        86.9676, 0.3844
                    )
                )
            )
            // Pairs 80.9 to 81.1788 around 81.125; tenth "34".
            list.add(
                Nebula(
                    StringIds.nebula_m79, ImageIds.nebula_m79, ImageIds.nebula_full_m79, "1904",
                    "M79", "", "", "M79", "", "34", 81.125, -24.550, 7.7,
                    doubleArrayOf(
                        81.1788, -24.6169,
                        80.9320, -24.6472,
                        80.9000, -24.4274,
                        81.1425, -24.3950
                    )
                )
            )
            // 244.259 minus 360 is -115.741, inside -115.6478 to -115.834.
            list.add(
                Nebula(
                    StringIds.nebula_m80, ImageIds.nebula_m80, ImageIds.nebula_full_m80, "6093",
                    "M80", "", "", "M80", "", "142", 244.259, -22.9786, 7.2,
                    doubleArrayOf(
                        -115.6478, -23.05518,
                        -115.8241, -23.064300,
                        -115.8340, -22.9021,
                        -115.6579, -22.892900
                    )
                )
            )
            // Pairs 148.031 to 149.7465 around 148.935.
            list.add(
                Nebula(
                    StringIds.nebula_m81_vasey, ImageIds.nebula_m81_vasey, ImageIds.nebula_full_m81_vasey, "3031",
                    "M81", "", "", "M81", "", "", 148.935, 69.0709, 6.9,
                    doubleArrayOf(
                        149.7465, 68.9743,
                        148.6310, 68.7635,
                        148.0310, 69.1622,
                        149.1587, 69.3765
                    )
                )
            )
            // Leading doubles 148.992 and 69.6764 differ from M81's by 0.057 and 0.6055; first
            // values 148.5144 to 149.3695 fall inside M81's range.
            list.add(
                Nebula(
                    StringIds.nebula_m82_vasey, ImageIds.nebula_m82_vasey, ImageIds.nebula_full_m82_vasey, "3034",
                    "M82", "", "", "M82", "", "", 148.992, 69.6764, 8.4,
                    doubleArrayOf(
                        149.3695, 69.5180,
                        148.5644, 69.5024,
                        148.5144, 69.7835,
                        149.3291, 69.7995
                    )
                )
            )
            // 204.253 minus 360 is -155.747, inside -155.614 to -155.8797, while M3 at 205.547
            // used the positive form.
            list.add(
                Nebula(
                    StringIds.nebula_m83, ImageIds.nebula_m83, ImageIds.nebula_full_m83, "5236",
                    "M83", "", "", "M83", "", "", 204.253, -29.8513, 7.5,
                    doubleArrayOf(
                        -155.614, -29.9522,
                        -155.8635, -29.9665,
                        -155.8797, -29.7503,
                        -155.6307, -29.7360
                    )
                )
            )
            // 186.264 minus 360 is -173.736, inside -173.667 to -173.808.
            list.add(
                Nebula(
                    StringIds.nebula_m84, ImageIds.nebula_m84, ImageIds.nebula_full_m84, "4374",
                    "M84", "", "", "M84", "", "", 186.264, 12.885400, 9.1,
                    doubleArrayOf(
                        -173.6670, 12.8150,
                        -173.8070, 12.8150,
                        -173.8080, 12.9530,
                        -173.6680, 12.9530
                    )
                )
            )
            // -173.71510 equals -173.7151; 186.348 minus 360 is -173.652, inside -173.5889 to
            // -173.7151.
            list.add(
                Nebula(
                    StringIds.nebula_m85, ImageIds.nebula_m85, ImageIds.nebula_full_m85, "4382",
                    "M85", "", "", "M85", "", "", 186.348, 18.1941, 9.1,
                    doubleArrayOf(
                        -173.5890, 18.1342,
                        -173.7150, 18.1342,
                        -173.71510, 18.2540,
                        -173.5889, 18.2540
                    )
                )
            )
            // 186.558 minus 360 is -173.442, inside -173.393 to -173.506.
            list.add(
                Nebula(
                    StringIds.nebula_m86, ImageIds.nebula_m86, ImageIds.nebula_full_m86, "4406",
                    "M86", "", "", "M86", "", "", 186.558, 12.9344, 8.9,
                    doubleArrayOf(
                        -173.3930, 12.8900,
                        -173.5030, 12.8870,
                        -173.5060, 12.9960,
                        -173.3960, 12.9990
                    )
                )
            )
            // 187.708 minus 360 is -172.292, inside -172.221 to -172.3635.
            list.add(
                Nebula(
                    StringIds.nebula_m87, ImageIds.nebula_m87, ImageIds.nebula_full_m87, "4486",
                    "M87", "", "", "M87", "", "", 187.708, 12.388200, 8.6,
                    doubleArrayOf(
                        -172.2210, 12.3310,
                        -172.3550, 12.3220,
                        -172.3635, 12.4445,
                        -172.2300, 12.4525
                    )
                )
            )
            // Positive form 187.8515 to 188.1258 around 187.988, right after M87 at 187.708 in the
            // negative form.
            list.add(
                Nebula(
                    StringIds.nebula_m88_dss, ImageIds.nebula_m88_dss, ImageIds.nebula_full_m88_dss, "4501",
                    "M88", "", "", "M88", "", "", 187.988, 14.420, 9.6,
                    doubleArrayOf(
                        188.1230, 14.2880,
                        187.8515, 14.2940,
                        187.8525, 14.5510,
                        188.1258, 14.5460
                    )
                )
            )
            // 188.916 minus 360 is -171.084, inside -171.0258 to -171.1422.
            list.add(
                Nebula(
                    StringIds.nebula_m89, ImageIds.nebula_m89, ImageIds.nebula_full_m89, "4552",
                    "M89", "", "", "M89", "", "", 188.916, 12.553700, 9.8,
                    doubleArrayOf(
                        -171.0273, 12.4969,
                        -171.1422, 12.4983,
                        -171.1407, 12.6105,
                        -171.0258, 12.6090
                    )
                )
            )
            // An exact rectangle with corners -170.676/-170.904 and 13.049/13.271; 189.2 minus 360
            // is -170.8.
            list.add(
                Nebula(
                    StringIds.nebula_m90, ImageIds.nebula_m90, ImageIds.nebula_full_m90, "4569",
                    "M90", "", "", "M90", "", "", 189.200, 13.167000, 9.5,
                    doubleArrayOf(
                        -170.6760, 13.0490,
                        -170.9040, 13.0490,
                        -170.9040, 13.2710,
                        -170.6760, 13.2710
                    )
                )
            )
            // Exact rectangle again, -171.074/-171.208 by 14.4295/14.558; 188.85 minus 360 is
            // -171.15, and the third double is 10.2.
            list.add(
                Nebula(
                    StringIds.nebula_m91, ImageIds.nebula_m91, ImageIds.nebula_full_m91, "4548",
                    "M91", "", "", "M91", "", "", 188.850, 14.500000, 10.2,
                    doubleArrayOf(
                        -171.0740, 14.4295,
                        -171.2080, 14.4295,
                        -171.2080, 14.5580,
                        -171.0740, 14.5580
                    )
                )
            )
            // 259.288 minus 360 is -100.712, inside -100.5515 to -100.8731.
            list.add(
                Nebula(
                    StringIds.nebula_m92, ImageIds.nebula_m92, ImageIds.nebula_full_m92, "6341",
                    "M92", "", "", "M92", "", "168", 259.288, 43.1494, 6.4,
                    doubleArrayOf(
                        -100.5515, 43.0418,
                        -100.8591, 43.0320,
                        -100.8731, 43.2568,
                        -100.5643, 43.2666
                    )
                )
            )
            // Seventh "160", tenth "76"; pairs 115.9938 to 116.2384 around 116.116.
            list.add(
                Nebula(
                    StringIds.nebula_m93, ImageIds.nebula_m93, ImageIds.nebula_full_m93, "2447",
                    "M93", "", "160", "M93", "", "76", 116.116, -23.8716, 6.2,
                    doubleArrayOf(
                        116.2384, -23.9751,
                        116.0027, -23.9834,
                        115.9938, -23.7680,
                        116.2291, -23.7597
                    )
                )
            )
            // 192.723 minus 360 is -167.277, inside -167.176 to -167.382.
            list.add(
                Nebula(
                    StringIds.nebula_m94, ImageIds.nebula_m94, ImageIds.nebula_full_m94, "4736",
                    "M94", "", "", "M94", "", "", 192.723, 41.1243, 8.2,
                    doubleArrayOf(
                        -167.1760, 41.0570,
                        -167.3685, 41.0460,
                        -167.3820, 41.1860,
                        -167.1900, 41.1990
                    )
                )
            )
            // Pairs 160.909 to 161.0745 around 161.0; 161.05955 carries one more decimal than its
            // neighbours.
            list.add(
                Nebula(
                    StringIds.nebula_m95, ImageIds.nebula_m95, ImageIds.nebula_full_m95, "3351",
                    "M95", "", "", "M95", "", "", 161.000, 11.7000, 9.7,
                    doubleArrayOf(
                        161.0745, 11.6335,
                        160.9205, 11.6130,
                        160.9090, 11.7690,
                        161.05955, 11.7820
                    )
                )
            )
            // Pairs 161.5848 to 161.8025 around 161.7, rotated so the lowest first value is the
            // third pair.
            list.add(
                Nebula(
                    StringIds.nebula_m96_vasey, ImageIds.nebula_m96_vasey, ImageIds.nebula_full_m96_vasey, "3368",
                    "M96", "", "", "M96", "", "", 161.700, 11.8170, 9.2,
                    doubleArrayOf(
                        161.8025, 11.78510,
                        161.65280, 11.7187,
                        161.58480, 11.8658,
                        161.73520, 11.9324
                    )
                )
            )
            // Pairs 168.4859 to 168.9254 around 168.706.
            list.add(
                Nebula(
                    StringIds.nebula_m97dumont, ImageIds.nebula_m97dumont, ImageIds.nebula_full_m97dumont, "3587",
                    "M97", "", "", "M97", "", "", 168.706, 55.0194, 9.9,
                    doubleArrayOf(
                        168.9254, 54.9504,
                        168.5863, 54.8934,
                        168.4859, 55.0880,
                        168.8264, 55.1453
                    )
                )
            )
            // 183.458 minus 360 is -176.542, inside -176.4225 to -176.66.
            list.add(
                Nebula(
                    StringIds.nebula_m98, ImageIds.nebula_m98, ImageIds.nebula_full_m98, "4192",
                    "M98", "", "", "M98", "", "", 183.458, 14.901300, 10.1,
                    doubleArrayOf(
                        -176.4250, 14.7875,
                        -176.6600, 14.7965,
                        -176.6575, 15.0180,
                        -176.4225, 15.0090
                    )
                )
            )
            // 184.725 minus 360 is -175.275, inside -175.2246 to -175.3621.
            list.add(
                Nebula(
                    StringIds.nebula_m99, ImageIds.nebula_m99, ImageIds.nebula_full_m99, "4254",
                    "M99", "", "", "M99", "", "", 184.725, 14.433000, 9.9,
                    doubleArrayOf(
                        -175.2246, 14.3605,
                        -175.3613, 14.3601,
                        -175.3621, 14.49170,
                        -175.2254, 14.4914
                    )
                )
            )
            // 185.75 minus 360 is -174.25, inside -174.1915 to -174.3492.
            list.add(
                Nebula(
                    StringIds.nebula_m100, ImageIds.nebula_m100, ImageIds.nebula_full_m100, "4321",
                    "M100", "", "", "M100", "", "", 185.750, 15.833000, 9.3,
                    doubleArrayOf(
                        -174.1915, 15.768,
                        -174.3342, 15.7479,
                        -174.3492, 15.8870,
                        -174.2117, 15.9020
                    )
                )
            )
            // Positive form 210.2635 to 211.4548 around 210.806.
            list.add(
                Nebula(
                    StringIds.nebula_m101_vasey, ImageIds.nebula_m101_vasey, ImageIds.nebula_full_m101_vasey, "5457",
                    "M101", "", "", "M101", "", "", 210.806, 54.3384, 7.9,
                    doubleArrayOf(
                        211.4445, 54.0215,
                        210.2719, 54.0221,
                        210.2635, 54.7104,
                        211.4548, 54.7102
                    )
                )
            )
            // 226.622 minus 360 is -133.378, inside -133.261 to -133.4955.
            list.add(
                Nebula(
                    StringIds.nebula_m102, ImageIds.nebula_m102, ImageIds.nebula_full_m102, "5866",
                    "M102", "", "", "M102", "", "", 226.622, 55.7649, 9.9,
                    doubleArrayOf(
                        -133.261, 55.6993,
                        -133.4943, 55.6989,
                        -133.4955, 55.8304,
                        -133.2613, 55.8308
                    )
                )
            )
            // Seventh "14", tenth "8"; pairs 23.08564 to 23.5981 around 23.3426.
            list.add(
                Nebula(
                    StringIds.nebula_m103, ImageIds.nebula_m103, ImageIds.nebula_full_m103, "581",
                    "M103", "", "14", "M103", "", "8", 23.3426, 60.6676, 7.4,
                    doubleArrayOf(
                        23.5981, 60.5759,
                        23.1566, 60.5419,
                        23.08564, 60.7588,
                        23.5301, 60.7930
                    )
                )
            )
            // Nearly a rectangle: -169.9194 vs -169.9195 and a repeated -170.0785; 190.001 minus
            // 360 is -169.999.
            list.add(
                Nebula(
                    StringIds.nebula_m104, ImageIds.nebula_m104, ImageIds.nebula_full_m104, "4594",
                    "M104", "", "", "M104", "", "", 190.001, -11.6261, 8.0,
                    doubleArrayOf(
                        -169.9194, -11.7040,
                        -170.0785, -11.7040,
                        -170.0785, -11.5482,
                        -169.9195, -11.5482
                    )
                )
            )
            // Pairs 161.8765 to 162.1947 around 161.95.
            list.add(
                Nebula(
                    StringIds.nebula_m105_vasey, ImageIds.nebula_m105_vasey, ImageIds.nebula_full_m105_vasey, "3379",
                    "M105", "", "", "M105", "", "", 161.950, 12.5830, 9.3,
                    doubleArrayOf(
                        162.1947, 12.4491,
                        161.8926, 12.4335,
                        161.8765, 12.7284,
                        162.1788, 12.7439
                    )
                )
            )
            // 184.723 minus 360 is -175.277, inside -175.1148 to -175.4386; M99's leading 184.725
            // is nearly the same first value but with second value 14.433 instead of 47.3048.
            list.add(
                Nebula(
                    StringIds.nebula_m106, ImageIds.nebula_m106, ImageIds.nebula_full_m106, "4258",
                    "M106", "", "", "M106", "", "", 184.723, 47.3048, 8.4,
                    doubleArrayOf(
                        -175.1233, 47.1949,
                        -175.4386, 47.2002,
                        -175.4313, 47.4145,
                        -175.1148, 47.4091
                    )
                )
            )
            // 248.125 minus 360 is -111.875, inside -111.7575 to -111.985.
            list.add(
                Nebula(
                    StringIds.nebula_m107, ImageIds.nebula_m107, ImageIds.nebula_full_m107, "6171",
                    "M107", "", "", "M107", "", "148", 248.125, -13.05, 7.9,
                    doubleArrayOf(
                        -111.7575, -13.1648,
                        -111.9775, -13.1740,
                        -111.9850, -12.9600,
                        -111.7665, -12.9525
                    )
                )
            )
            // Pairs 167.6645 to 168.0007 around 167.832.
            list.add(
                Nebula(
                    StringIds.nebula_m108, ImageIds.nebula_m108, ImageIds.nebula_full_m108, "3556",
                    "M108", "", "", "M108", "", "", 167.832, 55.6698, 10.0,
                    doubleArrayOf(
                        168.0007, 55.5959,
                        167.7014, 55.5744,
                        167.6645, 55.7395,
                        167.9645, 55.7605
                    )
                )
            )
            // Positive form 179.244 to 179.531 around 179.39, just under 180.
            list.add(
                Nebula(
                    StringIds.nebula_m109, ImageIds.nebula_m109, ImageIds.nebula_full_m109, "3992",
                    "M109", "", "", "M109", "", "", 179.390, 53.3634, 9.8,
                    doubleArrayOf(
                        179.5310, 53.2850,
                        179.2690, 53.2750,
                        179.2440, 53.4303,
                        179.5090, 53.4430
                    )
                )
            )
            // Last M-labelled entry; its pairs (9.9246 to 10.2608, 41.5547 to 41.8045) fall inside
            // M31's ranges, so the two entries' regions overlap.
            list.add(
                Nebula(
                    StringIds.nebula_m110, ImageIds.nebula_m110, ImageIds.nebula_full_m110, "205",
                    "M110", "", "", "M110", "", "", 10.0877, 41.6830, 8.5,
                    doubleArrayOf(
                        10.2608, 41.5864,
                        9.9692, 41.5547,
                        9.9246, 41.7706,
                        10.21508, 41.8045
                    )
                )
            )
            // First entry with an empty eighth argument and a non-empty sixth ("C 65"); pairs
            // 11.5821 to 12.1896 around 11.8853.
            list.add(
                Nebula(
                    StringIds.nebula_n253bousquet, ImageIds.nebula_n253bousquet, ImageIds.nebula_full_n253bousquet, "253",
                    "N253", "C 65", "", "", "", "", 11.8853, -25.2797, 7.1,
                    doubleArrayOf(
                        12.1896, -25.4975,
                        11.6436, -25.5542,
                        11.5821, -25.0613,
                        12.1259, -25.0048
                    )
                )
            )
            // Third double is the Int.MIN_VALUE value again; pairs 58.9137 to 61.6445, 2.7308
            // wide.
            list.add(
                Nebula(
                    StringIds.nebula_n1499bousquet, ImageIds.nebula_n1499bousquet, ImageIds.nebula_full_n1499bousquet, "1499",
                    "N1499", "", "", "", "", "", 60.2971, 36.4664, -2.147483648E9,
                    doubleArrayOf(
                        61.6445, 35.4362,
                        59.0433, 35.3620,
                        58.9137, 37.4810,
                        61.5869, 37.5573
                    )
                )
            )
            // Sixth "C 50", seventh "99", tenth "47", and the same Int.MIN_VALUE third double.
            list.add(
                Nebula(
                    StringIds.nebula_n2244bousquet, ImageIds.nebula_n2244bousquet, ImageIds.nebula_full_n2244bousquet, "2244",
                    "N2244", "C 50", "99", "", "", "47", 98.0470, 4.96694, -2.147483648E9,
                    doubleArrayOf(
                        98.4070, 3.9860,
                        97.0630, 4.6071,
                        97.6860, 5.9477,
                        99.0321, 5.3253
                    )
                )
            )
            // Here the leading double -51.2 is itself negative, with pairs -51.0043 to -51.5591;
            // adding 360 gives 308.8. The third double is Int.MIN_VALUE again.
            list.add(
                Nebula(
                    StringIds.nebula_n6946dumont, ImageIds.nebula_n6946dumont, ImageIds.nebula_full_n6946dumont, "6946",
                    "N6946", "C 12", "", "", "", "", -51.2, 60.1521, -2.147483648E9,
                    doubleArrayOf(
                        -51.2027, 60.0140,
                        -51.5591, 60.1122,
                        -51.3620, 60.2901,
                        -51.0043, 60.1915
                    )
                )
            )

            // Fourth argument "" rather than null. The pairs form an exact rectangle 244.08 to
            // 249.08 (5.0 wide) by -27.3 to -22.6 (4.7); its midpoint 246.58, -24.95 differs from
            // the leading 246.496, -25.1472.
            list.add(
                Nebula(
                    StringIds.nebula_rho_ophiuchi, ImageIds.nebula_rho_ophiuchi, ImageIds.nebula_full_rho_ophiuchi, "",
                    "Rho Ophiuchi", "", "", "", "", "", 246.496, -25.1472, 4.6,
                    doubleArrayOf(
                        249.080, -27.300,
                        244.080, -27.300,
                        244.080, -22.600,
                        249.080, -22.600
                    )
                )
            )

            // Label "etaCarinae" has no space, unlike the other named entries; third double 1.0,
            // and first values span 157.8101 to 163.98 (6.1699).
            list.add(
                Nebula(
                    StringIds.nebula_eta_carinae, ImageIds.nebula_eta_carinae, ImageIds.nebula_full_eta_carinae, "3372",
                    "etaCarinae", "", "", "", "", "", 160.929, -59.8210, 1.0,
                    doubleArrayOf(
                        163.9800, -61.31680,
                        157.81010, -61.28120,
                        158.14300, -58.32750,
                        163.78320, -58.35880
                    )
                )
            )

            // Fourth argument empty and ninth "434"; pairs go around in a rotated order, from
            // 83.8979 to 86.6585 in first values.
            list.add(
                Nebula(
                    StringIds.nebula_ic434, ImageIds.nebula_ic434, ImageIds.nebula_full_ic434, "", "Horsehead Nebula", "", "", "",
                    "434", "", 85.27850, -2.42640, 6.8,
                    doubleArrayOf(
                        85.8240, -3.80440,
                        83.8979, -2.97090,
                        84.7334, -1.04920,
                        86.6585, -1.88120
                    )
                )
            )
            // Seventh argument "112"; the pairs form a near-rectangle 99.7289 to 100.8455 by
            // 9.2333 to 10.3317.
            list.add(
                Nebula(
                    StringIds.nebula_ngc2264, ImageIds.nebula_n2264, ImageIds.nebula_full_n2264, "2264",
                    "Christmas Tree Cluster", "", "112", "", "", "", 100.03727, 9.78225, 3.9,
                    doubleArrayOf(
                        100.8432, 9.23330,
                        99.73150, 9.23350,
                        99.72890, 10.3315,
                        100.8455, 10.3317
                    )
                )
            )

            // Sixth argument "20", third double 13.2; first values span 311.1343 to 317.2162
            // (6.0819).
            list.add(
                Nebula(
                    StringIds.nebula_ngc7000, ImageIds.nebula_n7000, ImageIds.nebula_full_n7000, "7000",
                    "North America Nebula", "20", "", "", "", "", 314.07245, 44.01645, 13.2,
                    doubleArrayOf(
                        316.7411, 41.8383,
                        311.1343, 42.0255,
                        311.1982, 46.2025,
                        317.2162, 45.9995
                    )
                )
            )
            // Fourth empty, sixth "31", ninth "405"; pairs 77.175 to 80.409 around 78.81285.
            list.add(
                Nebula(
                    StringIds.nebula_ic405, ImageIds.nebula_ic405, ImageIds.nebula_full_ic405, "", "Flaming Star Nebula", "31", "", "",
                    "405", "", 78.81285, 33.93450, 14.7,
                    doubleArrayOf(
                        80.4090, 32.7964,
                        77.4644, 32.5950,
                        77.1750, 35.0691,
                        80.2030, 35.2775
                    )
                )
            )
            // Fourth argument "896" with empty sixth through tenth; pairs 35.0505 to 41.8329,
            // 6.7824 wide.
            list.add(
                Nebula(
                    StringIds.nebula_ic1805, ImageIds.nebula_ic1805, ImageIds.nebula_full_ic1805, "896", "Heart Nebula", "", "", "",
                    "", "", 38.454125, 61.317775, 14.0,
                    doubleArrayOf(
                        41.5392, 59.78010,
                        35.3939, 59.76750,
                        35.0505, 62.85700,
                        41.8329, 62.86650
                    )
                )
            )
            // First values 310.11 to 315.8752 (5.7652) and second values 28.1769 to 33.1323 around
            // 313.025425 and 30.640225.
            list.add(
                Nebula(
                    StringIds.nebula_ngc6960, ImageIds.nebula_n6960, ImageIds.nebula_full_n6960, "6960", "Veil Nebula", "", "", "",
                    "", "", 313.025425, 30.640225, 13.4,
                    doubleArrayOf(
                        315.8752, 29.52220,
                        311.77480, 28.17690,
                        310.11000, 31.72950,
                        314.34170, 33.13230
                    )
                )
            )
            // Sixth argument "27"; two pairs share the first value 302.8589, so the region is
            // close to a rectangle around 303.0481.
            list.add(
                Nebula(
                    StringIds.nebula_ngc6888, ImageIds.nebula_n6888, ImageIds.nebula_full_n6888, "6888", "Crescent Nebula", "27", "",
                    "", "", "", 303.0481, 38.336675, 10.0,
                    doubleArrayOf(
                        303.2366, 38.18840,
                        302.85890, 38.18910,
                        302.85890, 38.48570,
                        303.2380, 38.48550
                    )
                )
            )
            // The first values cross the 360-to-0 boundary: 4.7222 and 6.1424 on one side,
            // 355.3278 and 355.0842 on the other, around 0.31915. Taken literally they are 350.6
            // apart; adding 360 to the small ones puts them 9.4 from the others.
            list.add(
                Nebula(
                    StringIds.nebula_ngc7822, ImageIds.nebula_n7822, ImageIds.nebula_full_n7822, "7822", "Cosmic Question Mark", "",
                    "", "", "", "", 0.31915, 67.208375, 14.5,
                    doubleArrayOf(
                        4.7222, 65.14340,
                        355.32780, 65.35580,
                        355.08420, 69.29360,
                        6.14240, 69.04070
                    )
                )
            )
            // Last entry added: fourth empty, seventh "439", ninth "1396"; pairs 321.4078 to
            // 328.0314 around 324.837375.
            list.add(
                Nebula(
                    StringIds.nebula_ic1396, ImageIds.nebula_ic1396, ImageIds.nebula_full_ic1396, "", "Elephant's Trunk Nebula", "",
                    "439", "", "1396", "", 324.837375, 57.42365, 14.6,
                    doubleArrayOf(
                        327.9710, 55.78900,
                        321.93930, 55.66750,
                        321.40780, 59.05350,
                        328.03140, 59.18460
                    )
                )
            )

            // Reached only after every add has succeeded, so the cache holds either nothing or the
            // complete list in source order.
            nebulae = list
            // Returns the same object now held in the cache, so this first caller and all later
            // callers share one instance.
            return list
        }
    }
}
