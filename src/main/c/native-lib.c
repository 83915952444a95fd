/*
 * native-lib: solar and lunar position for the SampaJNI classes.
 *
 * Written from the published algorithms of I. Reda and A. Andreas, "Solar Position Algorithm for
 * Solar Radiation Applications" (NREL/TP-560-34302, 2008 revision) and "Solar Eclipse Monitoring
 * for Solar Energy Applications Using the Solar and Moon Position Algorithms" (NREL/TP-3B0-47681,
 * 2010), which take the Earth's heliocentric series from VSOP87 and the Moon's from J. Meeus,
 * Astronomical Algorithms, chapter 47. Nutation uses the IAU 1980 series (Meeus table 22.A).
 * The series below are VSOP87 terms with the term counts of the SPA report (the largest of each
 * series; longitude referred to the equinox of date) and Meeus's tables 47.A and 47.B.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

typedef struct { const double (*terms)[3]; int count; } Series;

static const double L0[][3] = {
  {1.7534704567, 0, 0},
  {0.03341656453, 4.6692568041, 6283.07585},
  {0.00034894275, 4.6261024219, 12566.1517},
  {3.497056e-05, 2.744117834, 5753.3848849},
  {3.417572e-05, 2.8288657975, 3.523118349},
  {3.135899e-05, 3.6276704176, 77713.771468},
  {2.676218e-05, 4.4180834544, 7860.4193924},
  {2.342691e-05, 6.1351621445, 3930.2096962},
  {1.324294e-05, 0.74246341673, 11506.76977},
  {1.273165e-05, 2.0370965788, 529.69096509},
  {1.199167e-05, 1.1096294623, 1577.3435424},
  {9.9025e-06, 5.2326807209, 5884.9268466},
  {9.01854e-06, 2.0450544648, 26.2983198},
  {8.57223e-06, 3.5084915228, 398.14900341},
  {7.79786e-06, 1.1788268196, 5223.6939198},
  {7.53141e-06, 2.5333905285, 5507.5532387},
  {5.05267e-06, 4.5829259997, 18849.22755},
  {4.92392e-06, 4.2050571183, 775.52261132},
  {3.56672e-06, 2.9195411448, 0.0673103028},
  {3.17087e-06, 5.8490194851, 11790.629089},
  {2.84125e-06, 1.8986924093, 796.29800682},
  {2.71112e-06, 0.31486255375, 10977.078805},
  {2.42879e-06, 0.34481445893, 5486.7778432},
  {2.06217e-06, 4.8064663148, 2544.3144199},
  {2.05478e-06, 1.8695377028, 5573.1428014},
  {2.02318e-06, 2.4576779023, 6069.7767546},
  {1.55516e-06, 0.83306084617, 213.29909544},
  {1.32212e-06, 3.4111829268, 2942.4634233},
  {1.26225e-06, 1.082954595, 20.775395492},
  {1.15132e-06, 0.64544911683, 0.9803210682},
  {1.02851e-06, 0.63599845579, 4694.0029547},
  {1.01895e-06, 0.97569280312, 15720.838785},
  {1.01724e-06, 4.2667980198, 7.1135470008},
  {9.9206e-07, 6.2099292692, 2146.1654165},
  {9.7607e-07, 0.68101342359, 155.42039943},
  {8.5803e-07, 5.9832263126, 161000.68574},
  {8.5128e-07, 1.298707648, 6275.962303},
  {8.4711e-07, 3.6708009303, 71430.695618},
  {7.9637e-07, 1.8079128708, 17260.154655},
  {7.8757e-07, 3.036974587, 12036.460735},
  {7.4651e-07, 1.755089133, 5088.6288398},
  {7.3874e-07, 3.5031941496, 3154.6870849},
  {7.3547e-07, 4.6792663388, 801.82093112},
  {6.9627e-07, 0.83297621398, 9437.7629349},
  {6.2449e-07, 3.9776391281, 8827.3902699},
  {6.1148e-07, 1.8183989298, 7084.8967811},
  {5.6963e-07, 2.7843045859, 6286.5989683},
  {5.6116e-07, 4.3869486535, 14143.495242},
  {5.5577e-07, 3.4700605992, 6279.5527316},
  {5.1992e-07, 0.18914947184, 12139.553509},
  {5.1605e-07, 1.3328273987, 1748.0164131},
  {5.1145e-07, 0.28306832879, 5856.4776591},
  {4.9e-07, 0.48735014197, 1194.4470102},
  {4.1036e-07, 5.3681759286, 8429.2412665},
  {4.0938e-07, 2.3985093871, 19651.048481},
  {3.92e-07, 6.16833021, 10447.38784},
  {3.677e-07, 6.0413386316, 10213.285546},
  {3.6596e-07, 2.5695748183, 1059.3819302},
  {3.5954e-07, 1.7087580878, 2352.8661538},
  {3.557e-07, 1.775968892, 6812.7668151},
  {3.3296e-07, 0.59310278598, 17789.84562},
  {3.0412e-07, 0.44294464169, 83996.847318},
  {3.0047e-07, 2.7397512409, 1349.8674097},
  {2.5352e-07, 3.1647089165, 4690.4798364},
};
static const double L1[][3] = {
  {6283.31966747, 0, 0}, /* VSOP87D: the J2000 rate plus the general precession in longitude */
  {0.00206058863, 2.6782345581, 6283.07585},
  {4.303419e-05, 2.6351223348, 12566.1517},
  {4.25264e-06, 1.5904698202, 3.523118349},
  {1.19305e-06, 5.7955576557, 26.2983198},
  {1.09017e-06, 2.9663101067, 1577.3435424},
  {9.3479e-07, 2.5921110954, 18849.22755},
  {7.2121e-07, 1.1384058121, 529.69096509},
  {6.7784e-07, 1.8745330035, 398.14900341},
  {6.735e-07, 4.40932832, 5507.5532387},
  {5.9045e-07, 2.8881579063, 5223.6939198},
  {5.5976e-07, 2.1747174004, 155.42039943},
  {4.5411e-07, 0.39799502896, 796.29800682},
  {3.6298e-07, 0.46875437227, 775.52261132},
  {2.8962e-07, 2.6473225464, 7.1135470008},
  {2.0844e-07, 5.3413827515, 0.9803210682},
  {1.9097e-07, 1.8462837605, 5486.7778432},
  {1.8508e-07, 4.9685517947, 213.29909544},
  {1.7293e-07, 2.9911676063, 6275.962303},
  {1.6233e-07, 0.03216587315, 2544.3144199},
  {1.5832e-07, 1.4304930128, 2146.1654165},
  {1.4608e-07, 1.2046979369, 10977.078805},
  {1.2461e-07, 2.8343228212, 1748.0164131},
  {1.1877e-07, 3.2580508201, 5088.6288398},
  {1.1808e-07, 5.2737976044, 1194.4470102},
  {1.1514e-07, 2.0750208008, 4694.0029547},
  {1.0641e-07, 0.76614722966, 553.56940284},
  {9.969e-08, 1.3026342341, 6286.5989683},
  {9.721e-08, 4.2392586526, 1349.8674097},
  {9.452e-08, 2.6995682701, 242.72860397},
  {8.577e-08, 5.6447608598, 951.71840625},
  {7.576e-08, 5.3005617286, 2352.8661538},
  {6.385e-08, 2.6503451404, 9437.7629349},
  {6.101e-08, 4.6663372628, 4690.4798364},
};
static const double L2[][3] = {
  {8.721859e-05, 1.0725363556, 6283.07585},
  {0.00052919, 0, 0}, /* VSOP87D: precession */
  {2.94833e-06, 0.43717350256, 12566.1517},
  {2.7338e-07, 0.05295636147, 3.523118349},
  {1.6333e-07, 5.1882021572, 26.2983198},
  {1.5745e-07, 3.6850471218, 155.42039943},
  {9.425e-08, 0.29667114694, 18849.22755},
  {8.938e-08, 2.0570631959, 77713.771468},
  {6.94e-08, 0.82691541038, 775.52261132},
  {5.061e-08, 4.6624323168, 1577.3435424},
  {4.06e-08, 1.0306703232, 7.1135470008},
  {3.809e-08, 3.4404336949, 5573.1428014},
  {3.464e-08, 5.1402122461, 796.29800682},
  {3.172e-08, 6.0547931851, 5507.5532387},
  {3.02e-08, 1.1924000852, 242.72860397},
  {2.885e-08, 6.117058654, 529.69096509},
  {2.719e-08, 0.30363248164, 398.14900341},
  {2.538e-08, 2.2796643431, 553.56940284},
  {2.365e-08, 4.3766611799, 5223.6939198},
  {2.078e-08, 3.7543509549, 0.9803210682},
};
static const double L3[][3] = {
  {2.89058e-06, 5.8417314973, 6283.07585},
  {2.0712e-07, 6.0498393902, 12566.1517},
  {2.962e-08, 5.1956057957, 155.42039943},
  {2.527e-08, 3.1415926536, 0},
  {1.288e-08, 4.7219761197, 3.523118349},
  {6.35e-09, 5.9690489917, 242.72860397},
  {5.7e-09, 5.5418290324, 18849.22755},
};
static const double L4[][3] = {
  {7.714e-08, 4.1411732145, 6283.07585},
  {1.016e-08, 3.2757364424, 12566.1517},
  {4.2e-09, 0.41892851415, 155.42039943},
};
static const double L5[][3] = {
  {1.72e-09, 2.7485417239, 6283.07585},
};
static const Series L_SERIES[] = {{L0, 64}, {L1, 34}, {L2, 20}, {L3, 7}, {L4, 3}, {L5, 1}};
static const double B0[][3] = {
  {2.7962e-06, 3.1987015602, 84334.661581},
  {1.01643e-06, 5.4224861926, 5507.5532387},
  {8.0445e-07, 3.8801320446, 5223.6939198},
  {4.3806e-07, 3.7044468976, 2352.8661538},
  {3.1933e-07, 4.0002636978, 1577.3435424},
};
static const double B1[][3] = {
  {0.00227777722, 3.4137662053, 6283.07585},
  {3.805678e-05, 3.370634238, 12566.1517},
};
static const Series B_SERIES[] = {{B0, 5}, {B1, 2}};
static const double R0[][3] = {
  {1.0001398878, 0, 0},
  {0.01670699632, 3.0984635026, 6283.07585},
  {0.00013956024, 3.0552460946, 12566.1517},
  {3.08372e-05, 5.1984667438, 77713.771468},
  {1.628463e-05, 1.1738755805, 5753.3848849},
  {1.575572e-05, 2.8468521488, 7860.4193924},
  {9.24799e-06, 5.4529223672, 11506.76977},
  {5.42439e-06, 4.5640915145, 3930.2096962},
  {4.7211e-06, 3.6610002215, 5884.9268466},
  {3.45969e-06, 0.96368627272, 5507.5532387},
  {3.2878e-06, 5.8998368614, 5223.6939198},
  {3.06784e-06, 0.29867139512, 5573.1428014},
  {2.43181e-06, 4.2734953079, 11790.629089},
  {2.11836e-06, 5.8471446135, 1577.3435424},
  {1.8574e-06, 5.021997107, 10977.078805},
  {1.74844e-06, 3.0119363673, 18849.22755},
  {1.09835e-06, 5.0551063586, 5486.7778432},
  {9.8316e-07, 0.88681311278, 6069.7767546},
  {8.65e-07, 5.6895641895, 15720.838785},
  {8.5831e-07, 1.2707912528, 161000.68574},
  {6.4908e-07, 0.27251341435, 17260.154655},
  {6.2917e-07, 0.92177053978, 529.69096509},
  {5.7056e-07, 2.0137429225, 83996.847318},
  {5.5736e-07, 5.2415979917, 71430.695618},
  {4.9384e-07, 3.2450124036, 2544.3144199},
  {4.6966e-07, 2.5779985321, 775.52261132},
  {4.4666e-07, 5.5371566382, 9437.7629349},
  {4.252e-07, 6.0111025798, 6275.962303},
  {3.8963e-07, 5.360638329, 4694.0029547},
  {3.8245e-07, 2.3925534397, 8827.3902699},
  {3.7486e-07, 0.82961281844, 19651.048481},
  {3.6957e-07, 4.9010758729, 12139.553509},
  {3.5661e-07, 1.674471358, 12036.460735},
  {3.4537e-07, 1.8427069328, 2942.4634233},
  {3.3193e-07, 0.24370221704, 7084.8967811},
  {3.1922e-07, 0.18368299942, 5088.6288398},
  {3.1846e-07, 1.7777564208, 398.14900341},
  {2.8468e-07, 1.2134488753, 6286.5989683},
  {2.7795e-07, 1.8993442783, 6279.5527316},
  {2.6275e-07, 4.588968631, 10447.38784},
};
static const double R1[][3] = {
  {0.00103018607, 1.1074896817, 6283.07585},
  {1.721238e-05, 1.0644230039, 12566.1517},
  {7.02217e-06, 3.1415926536, 0},
  {3.2345e-07, 1.0216858325, 18849.22755},
  {3.0801e-07, 2.8435844395, 5507.5532387},
  {2.4978e-07, 1.3190657034, 5223.6939198},
  {1.8487e-07, 1.4242870908, 1577.3435424},
  {1.0077e-07, 5.9138524839, 10977.078805},
  {8.654e-08, 1.4204685443, 6275.962303},
  {8.635e-08, 0.27158192945, 5486.7778432},
};
static const double R2[][3] = {
  {4.359385e-05, 5.7845513381, 6283.07585},
  {1.23633e-06, 5.5793542799, 12566.1517},
  {1.2342e-07, 3.1415926536, 0},
  {8.792e-08, 3.627778931, 77713.771468},
  {5.689e-08, 1.8695890508, 5573.1428014},
  {3.302e-08, 5.4703487971, 18849.22755},
};
static const double R3[][3] = {
  {1.44595e-06, 4.273194339, 6283.07585},
  {6.729e-08, 3.9170626171, 12566.1517},
};
static const double R4[][3] = {
  {3.858e-08, 2.5638901635, 6283.07585},
};
static const Series R_SERIES[] = {{R0, 40}, {R1, 10}, {R2, 6}, {R3, 2}, {R4, 1}};
static const int MOON_LR[60][6] = {
  {0, 0, 1, 0, 6288774, -20905355},
  {2, 0, -1, 0, 1274027, -3699111},
  {2, 0, 0, 0, 658314, -2955968},
  {0, 0, 2, 0, 213618, -569925},
  {0, 1, 0, 0, -185116, 48888},
  {0, 0, 0, 2, -114332, -3149},
  {2, 0, -2, 0, 58793, 246158},
  {2, -1, -1, 0, 57066, -152138},
  {2, 0, 1, 0, 53322, -170733},
  {2, -1, 0, 0, 45758, -204586},
  {0, 1, -1, 0, -40923, -129620},
  {1, 0, 0, 0, -34720, 108743},
  {0, 1, 1, 0, -30383, 104755},
  {2, 0, 0, -2, 15327, 10321},
  {0, 0, 1, 2, -12528, 0},
  {0, 0, 1, -2, 10980, 79661},
  {4, 0, -1, 0, 10675, -34782},
  {0, 0, 3, 0, 10034, -23210},
  {4, 0, -2, 0, 8548, -21636},
  {2, 1, -1, 0, -7888, 24208},
  {2, 1, 0, 0, -6766, 30824},
  {1, 0, -1, 0, -5163, -8379},
  {1, 1, 0, 0, 4987, -16675},
  {2, -1, 1, 0, 4036, -12831},
  {2, 0, 2, 0, 3994, -10445},
  {4, 0, 0, 0, 3861, -11650},
  {2, 0, -3, 0, 3665, 14403},
  {0, 1, -2, 0, -2689, -7003},
  {2, 0, -1, 2, -2602, 0},
  {2, -1, -2, 0, 2390, 10056},
  {1, 0, 1, 0, -2348, 6322},
  {2, -2, 0, 0, 2236, -9884},
  {0, 1, 2, 0, -2120, 5751},
  {0, 2, 0, 0, -2069, 0},
  {2, -2, -1, 0, 2048, -4950},
  {2, 0, 1, -2, -1773, 4130},
  {2, 0, 0, 2, -1595, 0},
  {4, -1, -1, 0, 1215, -3958},
  {0, 0, 2, 2, -1110, 0},
  {3, 0, -1, 0, -892, 3258},
  {2, 1, 1, 0, -810, 2616},
  {4, -1, -2, 0, 759, -1897},
  {0, 2, -1, 0, -713, -2117},
  {2, 2, -1, 0, -700, 2354},
  {2, 1, -2, 0, 691, 0},
  {2, -1, 0, -2, 596, 0},
  {4, 0, 1, 0, 549, -1423},
  {0, 0, 4, 0, 537, -1117},
  {4, -1, 0, 0, 520, -1571},
  {1, 0, -2, 0, -487, -1739},
  {2, 1, 0, -2, -399, 0},
  {0, 0, 2, -2, -381, -4421},
  {1, 1, 1, 0, 351, 0},
  {3, 0, -2, 0, -340, 0},
  {4, 0, -3, 0, 330, 0},
  {2, -1, 2, 0, 327, 0},
  {0, 2, 1, 0, -323, 1165},
  {1, 1, -1, 0, 299, 0},
  {2, 0, 3, 0, 294, 0},
  {2, 0, -1, -2, 0, 8752},
};
static const int MOON_B[60][5] = {
  {0, 0, 0, 1, 5128122},
  {0, 0, 1, 1, 280602},
  {0, 0, 1, -1, 277693},
  {2, 0, 0, -1, 173237},
  {2, 0, -1, 1, 55413},
  {2, 0, -1, -1, 46271},
  {2, 0, 0, 1, 32573},
  {0, 0, 2, 1, 17198},
  {2, 0, 1, -1, 9266},
  {0, 0, 2, -1, 8822},
  {2, -1, 0, -1, 8216},
  {2, 0, -2, -1, 4324},
  {2, 0, 1, 1, 4200},
  {2, 1, 0, -1, -3359},
  {2, -1, -1, 1, 2463},
  {2, -1, 0, 1, 2211},
  {2, -1, -1, -1, 2065},
  {0, 1, -1, -1, -1870},
  {4, 0, -1, -1, 1828},
  {0, 1, 0, 1, -1794},
  {0, 0, 0, 3, -1749},
  {0, 1, -1, 1, -1565},
  {1, 0, 0, 1, -1491},
  {0, 1, 1, 1, -1475},
  {0, 1, 1, -1, -1410},
  {0, 1, 0, -1, -1344},
  {1, 0, 0, -1, -1335},
  {0, 0, 3, 1, 1107},
  {4, 0, 0, -1, 1021},
  {4, 0, -1, 1, 833},
  {0, 0, 1, -3, 777},
  {4, 0, -2, 1, 671},
  {2, 0, 0, -3, 607},
  {2, 0, 2, -1, 596},
  {2, -1, 1, -1, 491},
  {2, 0, -2, 1, -451},
  {0, 0, 3, -1, 439},
  {2, 0, 2, 1, 422},
  {2, 0, -3, -1, 421},
  {2, 1, -1, 1, -366},
  {2, 1, 0, 1, -351},
  {4, 0, 0, 1, 331},
  {2, -1, 1, 1, 315},
  {2, -2, 0, -1, 302},
  {0, 0, 1, 3, -283},
  {2, 1, 1, -1, -229},
  {1, 1, 0, -1, 223},
  {1, 1, 0, 1, 223},
  {0, 1, -2, -1, -220},
  {2, 1, -1, -1, -220},
  {1, 0, 1, 1, -185},
  {2, -1, -2, -1, 181},
  {0, 1, 2, 1, -177},
  {4, 0, -2, -1, 176},
  {4, -1, -1, -1, 166},
  {1, 0, 1, -1, -164},
  {4, 0, 1, -1, 132},
  {1, 0, -1, -1, -119},
  {4, -1, 0, -1, 115},
  {2, -2, 0, 1, 107},
};

/* IAU 1980 nutation: multiples of D, M, M', F, Omega, then dpsi (a + b T) and deps (c + d T) in 0.0001" */
static const double NUTATION[][9] = {
  {0,0,0,0,1, -171996,-174.2, 92025,8.9}, {-2,0,0,2,2, -13187,-1.6, 5736,-3.1},
  {0,0,0,2,2, -2274,-0.2, 977,-0.5}, {0,0,0,0,2, 2062,0.2, -895,0.5}, {0,1,0,0,0, 1426,-3.4, 54,-0.1},
  {0,0,1,0,0, 712,0.1, -7,0}, {-2,1,0,2,2, -517,1.2, 224,-0.6}, {0,0,0,2,1, -386,-0.4, 200,0},
  {0,0,1,2,2, -301,0, 129,-0.1}, {-2,-1,0,2,2, 217,-0.5, -95,0.3}, {-2,0,1,0,0, -158,0, 0,0},
  {-2,0,0,2,1, 129,0.1, -70,0}, {0,0,-1,2,2, 123,0, -53,0}, {2,0,0,0,0, 63,0, 0,0},
  {0,0,1,0,1, 63,0.1, -33,0}, {2,0,-1,2,2, -59,0, 26,0}, {0,0,-1,0,1, -58,-0.1, 32,0},
  {0,0,1,2,1, -51,0, 27,0}, {-2,0,2,0,0, 48,0, 0,0}, {0,0,-2,2,1, 46,0, -24,0},
  {2,0,0,2,2, -38,0, 16,0}, {0,0,2,2,2, -31,0, 13,0}, {0,0,2,0,0, 29,0, 0,0},
  {-2,0,1,2,2, 29,0, -12,0}, {0,0,0,2,0, 26,0, 0,0}, {-2,0,0,2,0, -22,0, 0,0},
  {0,0,-1,2,1, 21,0, -10,0}, {0,2,0,0,0, 17,-0.1, 0,0}, {2,0,-1,0,1, 16,0, -8,0},
  {-2,2,0,2,2, -16,0.1, 7,0}, {0,1,0,0,1, -15,0, 9,0}, {-2,0,1,0,1, -13,0, 7,0},
  {0,-1,0,0,1, -12,0, 6,0}, {0,0,2,-2,0, 11,0, 0,0}, {2,0,-1,2,1, -10,0, 5,0},
  {2,0,1,2,2, -8,0, 3,0}, {0,1,0,2,2, 7,0, -3,0}, {-2,1,1,0,0, -7,0, 0,0},
  {0,-1,0,2,2, -7,0, 3,0}, {2,0,0,2,1, -7,0, 3,0}, {2,0,1,0,0, 6,0, 0,0},
  {-2,0,2,2,2, 6,0, -3,0}, {-2,0,1,2,1, 6,0, -3,0}, {2,0,-2,0,1, -6,0, 3,0},
  {2,0,0,0,1, -6,0, 3,0}, {0,-1,1,0,0, 5,0, 0,0}, {-2,-1,0,2,1, -5,0, 3,0},
  {-2,0,0,0,1, -5,0, 3,0}, {0,0,2,2,1, -5,0, 3,0}, {-2,0,2,0,1, 4,0, 0,0},
  {-2,1,0,2,1, 4,0, 0,0}, {0,0,1,-2,0, 4,0, 0,0}, {-1,0,1,0,0, -4,0, 0,0},
  {-2,1,0,0,0, -4,0, 0,0}, {1,0,0,0,0, -4,0, 0,0}, {0,0,1,2,0, 3,0, 0,0},
  {0,0,-2,2,2, -3,0, 0,0}, {-1,-1,1,0,0, -3,0, 0,0}, {0,1,1,0,0, -3,0, 0,0},
  {0,-1,1,2,2, -3,0, 0,0}, {2,-1,-1,2,2, -3,0, 0,0}, {0,0,3,2,2, -3,0, 0,0},
  {2,-1,0,2,2, -3,0, 0,0},
};

#define PI 3.14159265358979323846
#define RAD(x) ((x) * PI / 180.0)
#define DEG(x) ((x) * 180.0 / PI)
#define SUN_RADIUS 0.26667
#define NO_EVENT -99999.0
#define MODE_ZA 0
#define MODE_RTS 1
#define MODE_NO_REFRACTION 2

static double limit_degrees(double d) { d = fmod(d, 360.0); return d < 0 ? d + 360.0 : d; }
static double limit_degrees180pm(double d) { d = limit_degrees(d); return d > 180.0 ? d - 360.0 : d; }
static double limit_zero2one(double v) { v -= floor(v); return v; }
static double day_frac_to_local_hr(double f, double tz) { return 24.0 * limit_zero2one(f + tz / 24.0); }

static double julian_day(int y, int mo, int d, int h, int mi, double s, double dut1, double tz) {
    double day = d + (h - tz + (mi + (s + dut1) / 60.0) / 60.0) / 24.0;
    if (mo < 3) { mo += 12; y--; }
    double jd = floor(365.25 * (y + 4716.0)) + floor(30.6001 * (mo + 1)) + day - 1524.5;
    if (jd > 2299160.0) { int a = y / 100; jd += 2 - a + a / 4; }
    return jd;
}

static double series_value(const Series *s, int n, double jme) {
    double sum = 0, power = 1;
    for (int i = 0; i < n; i++) {
        double part = 0;
        for (int k = 0; k < s[i].count; k++)
            part += s[i].terms[k][0] * cos(s[i].terms[k][1] + s[i].terms[k][2] * jme);
        sum += part * power;
        power *= jme;
    }
    return sum;
}

/* geocentric apparent position of the Sun and the quantities shared with the Moon */
typedef struct {
    double jc, jce, dpsi, deps, eps, nu, lambda, beta, r, alpha, delta;
    double x[5];
} Sky;

static void sun_geocentric(double jd, double delta_t, Sky *o) {
    double jde = jd + delta_t / 86400.0;
    o->jc = (jd - 2451545.0) / 36525.0;
    o->jce = (jde - 2451545.0) / 36525.0;
    double jme = o->jce / 10.0, t = o->jce;
    double l = limit_degrees(DEG(series_value(L_SERIES, 6, jme)));
    double b = DEG(series_value(B_SERIES, 2, jme));
    o->r = series_value(R_SERIES, 5, jme);
    double theta = limit_degrees(l + 180.0);
    o->beta = -b;

    o->x[0] = 297.85036 + 445267.111480 * t - 0.0019142 * t * t + t * t * t / 189474.0;
    o->x[1] = 357.52772 + 35999.050340 * t - 0.0001603 * t * t - t * t * t / 300000.0;
    o->x[2] = 134.96298 + 477198.867398 * t + 0.0086972 * t * t + t * t * t / 56250.0;
    o->x[3] = 93.27191 + 483202.017538 * t - 0.0036825 * t * t + t * t * t / 327270.0;
    o->x[4] = 125.04452 - 1934.136261 * t + 0.0020708 * t * t + t * t * t / 450000.0;
    double sp = 0, se = 0;
    for (unsigned i = 0; i < sizeof(NUTATION) / sizeof(NUTATION[0]); i++) {
        const double *n = NUTATION[i];
        double arg = RAD(n[0] * o->x[0] + n[1] * o->x[1] + n[2] * o->x[2] + n[3] * o->x[3] + n[4] * o->x[4]);
        sp += (n[5] + n[6] * t) * sin(arg);
        se += (n[7] + n[8] * t) * cos(arg);
    }
    o->dpsi = sp / 36000000.0;
    o->deps = se / 36000000.0;

    double u = jme / 10.0;
    double eps0 = 84381.448 + u * (-4680.93 + u * (-1.55 + u * (1999.25 + u * (-51.38 + u * (-249.67
        + u * (-39.05 + u * (7.12 + u * (27.87 + u * (5.79 + u * 2.45)))))))));
    o->eps = eps0 / 3600.0 + o->deps;
    o->lambda = theta + o->dpsi - 20.4898 / (3600.0 * o->r);

    double nu0 = limit_degrees(280.46061837 + 360.98564736629 * (jd - 2451545.0)
        + o->jc * o->jc * (0.000387933 - o->jc / 38710000.0));
    o->nu = nu0 + o->dpsi * cos(RAD(o->eps));

    double lr = RAD(o->lambda), er = RAD(o->eps), br = RAD(o->beta);
    o->alpha = limit_degrees(DEG(atan2(sin(lr) * cos(er) - tan(br) * sin(er), cos(lr))));
    o->delta = DEG(asin(sin(br) * cos(er) + cos(br) * sin(er) * sin(lr)));
}

/* topocentric elevation, azimuth and hour angle of a body at (alpha, delta) with parallax xi */
static void topocentric(double alpha, double delta, double xi, double nu, double lat, double lng,
                        double elev, double pressure, double temp, double refract, int mode,
                        double *elevation, double *azimuth, double *hour_angle, double *delta_prime) {
    double h = limit_degrees(nu + lng - alpha);
    double latr = RAD(lat), xir = RAD(xi), hr = RAD(h), dr = RAD(delta);
    double u = atan(0.99664719 * tan(latr));
    double x = cos(u) + elev * cos(latr) / 6378140.0;
    double y = 0.99664719 * sin(u) + elev * sin(latr) / 6378140.0;
    double dalpha = atan2(-x * sin(xir) * sin(hr), cos(dr) - x * sin(xir) * cos(hr));
    double dp = atan2((sin(dr) - y * sin(xir)) * cos(dalpha), cos(dr) - x * sin(xir) * cos(hr));
    double hp = hr - dalpha;
    double e0 = DEG(asin(sin(latr) * sin(dp) + cos(latr) * cos(dp) * cos(hp)));
    double de = 0;
    if (mode != MODE_NO_REFRACTION && e0 >= -1.0 * (SUN_RADIUS + refract))
        de = (pressure / 1010.0) * (283.0 / (273.0 + temp)) * 1.02 / (60.0 * tan(RAD(e0 + 10.3 / (e0 + 5.11))));
    *elevation = e0 + de;
    *azimuth = limit_degrees(DEG(atan2(sin(hp), cos(hp) * sin(latr) - tan(dp) * cos(latr))) + 180.0);
    *hour_angle = DEG(hp);
    *delta_prime = DEG(dp);
}

/* geocentric apparent Moon (Meeus chapter 47): longitude, latitude, distance in km */
static void moon_geocentric(const Sky *s, double *lambda, double *beta, double *dist) {
    double t = s->jce;
    double lp = limit_degrees(218.3164477 + t * (481267.88123421 + t * (-0.0015786 + t * (1.0 / 538841 - t / 65194000))));
    double d = limit_degrees(297.8501921 + t * (445267.1114034 + t * (-0.0018819 + t * (1.0 / 545868 - t / 113065000))));
    double m = limit_degrees(357.5291092 + t * (35999.0502909 + t * (-0.0001536 + t / 24490000)));
    double mp = limit_degrees(134.9633964 + t * (477198.8675055 + t * (0.0087414 + t * (1.0 / 69699 - t / 14712000))));
    double f = limit_degrees(93.2720950 + t * (483202.0175233 + t * (-0.0036539 + t * (-1.0 / 3526000 + t / 863310000))));
    double e = 1.0 - t * (0.002516 + t * 0.0000074);
    double a1 = 119.75 + 131.849 * t, a2 = 53.09 + 479264.290 * t, a3 = 313.45 + 481266.484 * t;
    double sl = 0, sr = 0, sb = 0;
    for (int i = 0; i < 60; i++) {
        const int *r = MOON_LR[i];
        double ef = pow(e, abs(r[1]));
        double arg = RAD(r[0] * d + r[1] * m + r[2] * mp + r[3] * f);
        sl += ef * r[4] * sin(arg);
        sr += ef * r[5] * cos(arg);
        const int *b = MOON_B[i];
        sb += pow(e, abs(b[1])) * b[4] * sin(RAD(b[0] * d + b[1] * m + b[2] * mp + b[3] * f));
    }
    sl += 3958 * sin(RAD(a1)) + 1962 * sin(RAD(lp - f)) + 318 * sin(RAD(a2));
    sb += -2235 * sin(RAD(lp)) + 382 * sin(RAD(a3)) + 175 * sin(RAD(a1 - f)) + 175 * sin(RAD(a1 + f))
        + 127 * sin(RAD(lp - mp)) - 115 * sin(RAD(lp + mp));
    *lambda = limit_degrees(lp + sl / 1000000.0 + s->dpsi);
    *beta = sb / 1000000.0;
    *dist = 385000.56 + sr / 1000.0;
}

static void equatorial(double lambda, double beta, double eps, double *alpha, double *delta) {
    double lr = RAD(lambda), er = RAD(eps), br = RAD(beta);
    *alpha = limit_degrees(DEG(atan2(sin(lr) * cos(er) - tan(br) * sin(er), cos(lr))));
    *delta = DEG(asin(sin(br) * cos(er) + cos(br) * sin(er) * sin(lr)));
}

static double rts_alpha_delta(const double *ad, double n) {
    double a = ad[1] - ad[0], b = ad[2] - ad[1];
    if (fabs(a) >= 2.0) a = limit_zero2one(a);
    if (fabs(b) >= 2.0) b = limit_zero2one(b);
    return ad[1] + n * (a + b + (b - a) * n) / 2.0;
}

/* sunrise, transit and sunset (local hours) and the azimuths at rise and set: SPA appendix A.2 */
static void sun_rts(int y, int mo, int d, double tz, double delta_t, double lat, double lng,
                    double *rise, double *transit, double *set, double *rise_az, double *set_az) {
    Sky day;
    double jd0 = julian_day(y, mo, d, 0, 0, 0, 0, 0);
    sun_geocentric(jd0, 0, &day);
    double nu = day.nu, alpha[3], delta[3];
    for (int i = 0; i < 3; i++) {
        Sky s;
        sun_geocentric(jd0 + i - 1, delta_t, &s);
        alpha[i] = s.alpha;
        delta[i] = s.delta;
    }
    double h0p = -0.8333, latr = RAD(lat);
    double m[3];
    m[0] = limit_zero2one((alpha[1] - lng - nu) / 360.0);
    double arg = (sin(RAD(h0p)) - sin(latr) * sin(RAD(delta[1]))) / (cos(latr) * cos(RAD(delta[1])));
    double hp[3], dp[3], hgt[3];
    for (int i = 0; i < 3; i++) {
        if (i > 0 && fabs(arg) > 1.0) break;
        if (i > 0) m[i] = limit_zero2one(m[0] + (i == 1 ? -1 : 1) * DEG(acos(arg)) / 360.0);
        double n = m[i] + delta_t / 86400.0;
        double ap = rts_alpha_delta(alpha, n);
        dp[i] = rts_alpha_delta(delta, n);
        hp[i] = limit_degrees180pm(nu + 360.985647 * m[i] + lng - ap);
        hgt[i] = DEG(asin(sin(latr) * sin(RAD(dp[i])) + cos(latr) * cos(RAD(dp[i])) * cos(RAD(hp[i]))));
    }
    *transit = day_frac_to_local_hr(m[0] - hp[0] / 360.0, tz);
    if (fabs(arg) > 1.0) {
        *rise = *set = *rise_az = *set_az = NO_EVENT;
        return;
    }
    for (int i = 1; i < 3; i++) {
        double f = m[i] + (hgt[i] - h0p) / (360.0 * cos(RAD(dp[i])) * cos(latr) * sin(RAD(hp[i])));
        double az = limit_degrees(DEG(atan2(sin(RAD(hp[i])), cos(RAD(hp[i])) * sin(latr) - tan(RAD(dp[i])) * cos(latr))) + 180.0);
        if (i == 1) { *rise = day_frac_to_local_hr(f, tz); *rise_az = az; }
        else { *set = day_frac_to_local_hr(f, tz); *set_az = az; }
    }
}

static int validate(int y, int mo, int d, int h, int mi, double s, double tz, double lat, double lng, double delta_t) {
    if (y < -2000 || y > 6000) return 1;
    if (mo < 1 || mo > 12) return 2;
    if (d < 1 || d > 31) return 3;
    if (h < 0 || h > 24) return 4;
    if (mi < 0 || mi > 59) return 5;
    if (s < 0 || s >= 60) return 6;
    if (fabs(delta_t) > 8000) return 7;
    if (fabs(tz) > 18) return 8;
    if (fabs(lng) > 180) return 9;
    if (fabs(lat) > 90) return 10;
    return 0;
}

/* fills out[18]; see SampaJNI for the slots */
static int sampa(double lat, double lng, int y, int mo, int d, int h, int mi, double s, double tz,
                 double elev, double delta_t, int mode, double *out) {
    int err = validate(y, mo, d, h, mi, s, tz, lat, lng, delta_t);
    if (err) return err;
    const double pressure = 1013.25, temp = 15.0, refract = 0.5667;
    Sky sun;
    double jd = julian_day(y, mo, d, h, mi, s, 0, tz), hour_angle, dp;
    sun_geocentric(jd, delta_t, &sun);
    double xi = 8.794 / (3600.0 * sun.r);
    topocentric(sun.alpha, sun.delta, xi, sun.nu, lat, lng, elev, pressure, temp, refract, mode,
                &out[2], &out[3], &hour_angle, &dp);

    double ml, mb, mdist, ma, md, mh, mdp;
    moon_geocentric(&sun, &ml, &mb, &mdist);
    equatorial(ml, mb, sun.eps, &ma, &md);
    double parallax = DEG(asin(6378.14 / mdist));
    topocentric(ma, md, parallax, sun.nu, lat, lng, elev, pressure, temp, refract, mode,
                &out[0], &out[1], &mh, &mdp);

    out[4] = 959.63 / (3600.0 * sun.r);
    out[5] = DEG(asin(1737.4 / mdist)) * (1.0 + sin(RAD(out[0])) * sin(RAD(parallax)));
    out[6] = mdist;
    out[7] = limit_degrees(ml - sun.lambda);
    out[10] = sun.alpha;
    out[11] = sun.r;
    double es = RAD(out[2]), em = RAD(out[0]);
    out[12] = DEG(acos(sin(es) * sin(em) + cos(es) * cos(em) * cos(RAD(out[3] - out[1]))));
    out[13] = sun.delta;
    out[14] = hour_angle;
    out[8] = out[9] = out[15] = out[16] = out[17] = 0;
    if (mode == MODE_RTS)
        sun_rts(y, mo, d, tz, delta_t, lat, lng, &out[8], &out[15], &out[9], &out[16], &out[17]);
    return 0;
}

static jdoubleArray to_java(JNIEnv *env, const double *values, int n) {
    jdoubleArray result = (*env)->NewDoubleArray(env, n);
    if (result) (*env)->SetDoubleArrayRegion(env, result, 0, n, values);
    return result;
}

static jdoubleArray sampa_array(JNIEnv *env, jdouble lat, jdouble lng, jint y, jint mo, jint d, jint h,
                                jint mi, jdouble s, jdouble tz, jdouble elev, jdouble dt, jint mode) {
    double out[18];
    int err = sampa(lat, lng, y, mo, d, h, mi, s, tz, elev, dt, mode, out);
    if (err) { double e = err; return to_java(env, &e, 1); }
    return to_java(env, out, 18);
}

/* zenith, azimuth, sunrise, sunset */
static jdoubleArray spa_array(JNIEnv *env, jdouble lat, jdouble lng, jint y, jint mo, jint d, jint h,
                              jint mi, jdouble s, jdouble tz, jdouble elev, jdouble dt, jint mode) {
    double out[18];
    int err = sampa(lat, lng, y, mo, d, h, mi, s, tz, elev, dt, mode, out);
    if (err) { double e = err; return to_java(env, &e, 1); }
    double spa[4] = {90.0 - out[2], out[3], out[8], out[9]};
    return to_java(env, spa, 4);
}

#define EXPORTS(PREFIX) \
JNIEXPORT jdoubleArray JNICALL PREFIX##_sampa(JNIEnv *env, jobject self, jdouble lat, jdouble lng, jint y, \
    jint mo, jint d, jint h, jint mi, jdouble s, jdouble tz, jdouble elev, jdouble dt, jint mode) \
    { return sampa_array(env, lat, lng, y, mo, d, h, mi, s, tz, elev, dt, mode); } \
JNIEXPORT jdoubleArray JNICALL PREFIX##_spa(JNIEnv *env, jobject self, jdouble lat, jdouble lng, jint y, \
    jint mo, jint d, jint h, jint mi, jdouble s, jdouble tz, jdouble elev, jdouble dt, jint mode) \
    { return spa_array(env, lat, lng, y, mo, d, h, mi, s, tz, elev, dt, mode); }

EXPORTS(Java_com_solriza_ephemeris_shared_sampa_SampaJNI)
