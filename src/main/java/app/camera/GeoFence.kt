/*
 * Decides whether a latitude/longitude point falls inside one of four fixed polygons, each stored
 * as an array of [latitude, longitude] pairs closed by repeating its first vertex at the end.
 * containsPoint is a plain ray-casting test. isInPolygonWithTolerance runs the same test and, when
 * it fails, also accepts points within 5 km of a nearby edge, measured by distanceKm with the
 * haversine formula. isInMainland combines them: the tolerant test on mainlandBorder must pass and
 * the exact tests on the Hong Kong, Macau and Taiwan rings must all fail. All state is read-only
 * vertex data, so no call depends on another having run first.
 */
package app.camera

import app.geo.Angles
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stateless singleton; its vertex arrays are built once, on first access to the object, and are
 * only read after that.
 */
object GeoFence {

    /**
     * Vertex ring for the tolerant test; each entry is [latitude, longitude] in degrees, and
     * consecutive entries form edges. The last entry repeats the first, which closes the ring,
     * because the loops in containsPoint and isInPolygonWithTolerance walk from index 1 to size -
     * 1 and never wrap back to index 0.
     */
    private val mainlandBorder = arrayOf(
        doubleArrayOf(27.32083, 88.91693),
        doubleArrayOf(27.54243, 88.76464),
        doubleArrayOf(28.00805, 88.83575),
        doubleArrayOf(28.1168, 88.62435),
        doubleArrayOf(27.86605, 88.14279),
        doubleArrayOf(27.82305, 87.19275),
        doubleArrayOf(28.11166, 86.69527),
        doubleArrayOf(27.90888, 86.45137),
        doubleArrayOf(28.15805, 86.19769),
        doubleArrayOf(27.88625, 86.0054),
        doubleArrayOf(28.27916, 85.72137),
        doubleArrayOf(28.30666, 85.11095),
        doubleArrayOf(28.59104, 85.19518),
        doubleArrayOf(28.54444, 84.84665),
        doubleArrayOf(28.73402, 84.48623),
        doubleArrayOf(29.26097, 84.11651),
        doubleArrayOf(29.18902, 83.5479),
        doubleArrayOf(29.63166, 83.19109),
        doubleArrayOf(30.06923, 82.17525),
        doubleArrayOf(30.33444, 82.11123),
        doubleArrayOf(30.385, 81.42623),
        doubleArrayOf(30.01194, 81.23221),
        doubleArrayOf(30.20435, 81.02536),
        doubleArrayOf(30.57552, 80.207),
        doubleArrayOf(30.73374, 80.25423),
        doubleArrayOf(30.96583, 79.86304),
        doubleArrayOf(30.95708, 79.55429),
        doubleArrayOf(31.43729, 79.08082),
        doubleArrayOf(31.30895, 78.76825),
        doubleArrayOf(31.96847, 78.77075),
        doubleArrayOf(32.24304, 78.47594),
        doubleArrayOf(32.5561, 78.40595),
        doubleArrayOf(32.63902, 78.74623),
        doubleArrayOf(32.35083, 78.9711),
        doubleArrayOf(32.75666, 79.52874),
        doubleArrayOf(33.09944, 79.37511),
        doubleArrayOf(33.42863, 78.93623),
        doubleArrayOf(33.52041, 78.81387),
        doubleArrayOf(34.06833, 78.73581),
        doubleArrayOf(34.35001, 78.98535),
        doubleArrayOf(34.6118, 78.33707),
        doubleArrayOf(35.28069, 78.02305),
        doubleArrayOf(35.49902, 78.0718),
        doubleArrayOf(35.50133, 77.82393),
        doubleArrayOf(35.6125, 76.89526),
        doubleArrayOf(35.90665, 76.55304),
        doubleArrayOf(35.81458, 76.18061),
        doubleArrayOf(36.07082, 75.92887),
        doubleArrayOf(36.23751, 76.04166),
        doubleArrayOf(36.66343, 75.85984),
        doubleArrayOf(36.73169, 75.45179),
        doubleArrayOf(36.91156, 75.39902),
        doubleArrayOf(36.99719, 75.14787),
        doubleArrayOf(37.02782, 74.56543),
        doubleArrayOf(37.17, 74.39089),
        doubleArrayOf(37.23733, 74.91574),
        doubleArrayOf(37.40659, 75.18748),
        doubleArrayOf(37.65243, 74.9036),
        doubleArrayOf(38.47256, 74.85442),
        doubleArrayOf(38.67438, 74.35471),
        doubleArrayOf(38.61271, 73.81401),
        doubleArrayOf(38.88653, 73.70818),
        doubleArrayOf(38.97256, 73.85235),
        doubleArrayOf(39.23569, 73.62005),
        doubleArrayOf(39.45483, 73.65569),
        doubleArrayOf(39.59965, 73.95471),
        doubleArrayOf(39.76896, 73.8429),
        doubleArrayOf(40.04202, 73.99096),
        doubleArrayOf(40.32792, 74.88089),
        doubleArrayOf(40.51723, 74.8588),
        doubleArrayOf(40.45042, 75.23394),
        doubleArrayOf(40.64452, 75.58284),
        doubleArrayOf(40.298, 75.70374),
        doubleArrayOf(40.35324, 76.3344),
        doubleArrayOf(41.01258, 76.87067),
        doubleArrayOf(41.04079, 78.08083),
        doubleArrayOf(41.39286, 78.39554),
        doubleArrayOf(42.03954, 80.24513),
        doubleArrayOf(42.19622, 80.23402),
        doubleArrayOf(42.63245, 80.15804),
        doubleArrayOf(42.81565, 80.25796),
        doubleArrayOf(42.88545, 80.57226),
        doubleArrayOf(43.02906, 80.38405),
        doubleArrayOf(43.1683, 80.81526),
        doubleArrayOf(44.11378, 80.36887),
        doubleArrayOf(44.6358, 80.38499),
        doubleArrayOf(44.73408, 80.51589),
        doubleArrayOf(44.90282, 79.87106),
        doubleArrayOf(45.3497, 81.67928),
        doubleArrayOf(45.15748, 81.94803),
        doubleArrayOf(45.13303, 82.56638),
        doubleArrayOf(45.43581, 82.64624),
        doubleArrayOf(45.5831, 82.32179),
        doubleArrayOf(47.20061, 83.03443),
        doubleArrayOf(46.97332, 83.93026),
        doubleArrayOf(46.99361, 84.67804),
        doubleArrayOf(46.8277, 84.80318),
        doubleArrayOf(47.0591, 85.52257),
        doubleArrayOf(47.26221, 85.70139),
        doubleArrayOf(47.93721, 85.53707),
        doubleArrayOf(48.39333, 85.76596),
        doubleArrayOf(48.54277, 86.59791),
        doubleArrayOf(49.1102, 86.87602),
        doubleArrayOf(49.09262, 87.34821),
        doubleArrayOf(49.17295, 87.8407),
        doubleArrayOf(48.98304, 87.89291),
        doubleArrayOf(48.88103, 87.7611),
        doubleArrayOf(48.73499, 88.05942),
        doubleArrayOf(48.56541, 87.99194),
        doubleArrayOf(48.40582, 88.51679),
        doubleArrayOf(48.21193, 88.61179),
        doubleArrayOf(47.99374, 89.08514),
        doubleArrayOf(47.88791, 90.07096),
        doubleArrayOf(46.95221, 90.9136),
        doubleArrayOf(46.57735, 91.07027),
        doubleArrayOf(46.29694, 90.92151),
        doubleArrayOf(46.01735, 91.02651),
        doubleArrayOf(45.57972, 90.68193),
        doubleArrayOf(45.25305, 90.89694),
        doubleArrayOf(45.07729, 91.56088),
        doubleArrayOf(44.95721, 93.5547),
        doubleArrayOf(44.35499, 94.71735),
        doubleArrayOf(44.29416, 95.41061),
        doubleArrayOf(44.01937, 95.34109),
        doubleArrayOf(43.99311, 95.53339),
        doubleArrayOf(43.28388, 95.87901),
        doubleArrayOf(42.73499, 96.38206),
        doubleArrayOf(42.79583, 97.1654),
        doubleArrayOf(42.57194, 99.51012),
        doubleArrayOf(42.67707, 100.8425),
        doubleArrayOf(42.50972, 101.8147),
        doubleArrayOf(42.23333, 102.0772),
        doubleArrayOf(41.88721, 103.4164),
        doubleArrayOf(41.87721, 104.5267),
        doubleArrayOf(41.67068, 104.5237),
        doubleArrayOf(41.58666, 105.0065),
        doubleArrayOf(42.46624, 107.4758),
        doubleArrayOf(42.42999, 109.3107),
        doubleArrayOf(42.64576, 110.1064),
        doubleArrayOf(43.31694, 110.9897),
        doubleArrayOf(43.69221, 111.9583),
        doubleArrayOf(44.37527, 111.4214),
        doubleArrayOf(45.04944, 111.873),
        doubleArrayOf(45.08055, 112.4272),
        doubleArrayOf(44.8461, 112.853),
        doubleArrayOf(44.74527, 113.638),
        doubleArrayOf(45.38943, 114.5453),
        doubleArrayOf(45.4586, 115.7019),
        doubleArrayOf(45.72193, 116.2104),
        doubleArrayOf(46.29583, 116.5855),
        doubleArrayOf(46.41888, 117.3755),
        doubleArrayOf(46.57069, 117.425),
        doubleArrayOf(46.53645, 117.8455),
        doubleArrayOf(46.73638, 118.3147),
        doubleArrayOf(46.59895, 119.7068),
        doubleArrayOf(46.71513, 119.9315),
        doubleArrayOf(46.90221, 119.9225),
        doubleArrayOf(47.66499, 119.125),
        doubleArrayOf(47.99475, 118.5393),
        doubleArrayOf(48.01125, 117.8046),
        doubleArrayOf(47.65741, 117.3827),
        doubleArrayOf(47.88805, 116.8747),
        doubleArrayOf(47.87819, 116.2624),
        doubleArrayOf(47.69186, 115.9231),
        doubleArrayOf(47.91749, 115.5944),
        doubleArrayOf(48.14353, 115.5491),
        doubleArrayOf(48.25249, 115.8358),
        doubleArrayOf(48.52055, 115.8111),
        doubleArrayOf(49.83047, 116.7114),
        doubleArrayOf(49.52058, 117.8747),
        doubleArrayOf(49.92263, 118.5746),
        doubleArrayOf(50.09631, 119.321),
        doubleArrayOf(50.33028, 119.36),
        doubleArrayOf(50.39027, 119.1386),
        doubleArrayOf(51.62083, 120.0641),
        doubleArrayOf(52.115, 120.7767),
        doubleArrayOf(52.34423, 120.6259),
        doubleArrayOf(52.54267, 120.7122),
        doubleArrayOf(52.58805, 120.0819),
        doubleArrayOf(52.76819, 120.0314),
        doubleArrayOf(53.26374, 120.8307),
        doubleArrayOf(53.54361, 123.6147),
        doubleArrayOf(53.18832, 124.4933),
        doubleArrayOf(53.05027, 125.62),
        doubleArrayOf(52.8752, 125.6573),
        doubleArrayOf(52.75722, 126.0968),
        doubleArrayOf(52.5761, 125.9943),
        doubleArrayOf(52.12694, 126.555),
        doubleArrayOf(51.99437, 126.4412),
        doubleArrayOf(51.38138, 126.9139),
        doubleArrayOf(51.26555, 126.8176),
        doubleArrayOf(51.31923, 126.9689),
        doubleArrayOf(51.05825, 126.9331),
        doubleArrayOf(50.74138, 127.2919),
        doubleArrayOf(50.31472, 127.334),
        doubleArrayOf(50.20856, 127.5861),
        doubleArrayOf(49.80588, 127.515),
        doubleArrayOf(49.58665, 127.838),
        doubleArrayOf(49.58443, 128.7119),
        doubleArrayOf(49.34676, 129.1118),
        doubleArrayOf(49.4158, 129.4902),
        doubleArrayOf(48.86464, 130.2246),
        doubleArrayOf(48.86041, 130.674),
        doubleArrayOf(48.60576, 130.5236),
        doubleArrayOf(48.3268, 130.824),
        doubleArrayOf(48.10839, 130.6598),
        doubleArrayOf(47.68721, 130.9922),
        doubleArrayOf(47.71027, 132.5211),
        doubleArrayOf(48.09888, 133.0827),
        doubleArrayOf(48.06888, 133.4843),
        doubleArrayOf(48.39112, 134.4153),
        doubleArrayOf(48.26713, 134.7408),
        doubleArrayOf(47.99207, 134.5576),
        doubleArrayOf(47.70027, 134.7608),
        doubleArrayOf(47.32333, 134.1825),
        doubleArrayOf(46.64017, 133.9977),
        doubleArrayOf(46.47888, 133.8472),
        doubleArrayOf(46.25363, 133.9016),
        doubleArrayOf(45.82347, 133.4761),
        doubleArrayOf(45.62458, 133.4702),
        doubleArrayOf(45.45083, 133.1491),
        doubleArrayOf(45.05694, 133.0253),
        doubleArrayOf(45.34582, 131.8684),
        doubleArrayOf(44.97388, 131.4691),
        doubleArrayOf(44.83649, 130.953),
        doubleArrayOf(44.05193, 131.298),
        doubleArrayOf(43.53624, 131.1912),
        doubleArrayOf(43.38958, 131.3104),
        doubleArrayOf(42.91645, 131.1285),
        doubleArrayOf(42.74485, 130.4327),
        doubleArrayOf(42.42186, 130.6044),
        doubleArrayOf(42.71416, 130.2468),
        doubleArrayOf(42.88794, 130.2514),
        doubleArrayOf(43.00457, 129.9046),
        doubleArrayOf(42.43582, 129.6955),
        doubleArrayOf(42.44624, 129.3493),
        doubleArrayOf(42.02736, 128.9269),
        doubleArrayOf(42.00124, 128.0566),
        doubleArrayOf(41.58284, 128.3002),
        doubleArrayOf(41.38124, 128.1529),
        doubleArrayOf(41.47249, 127.2708),
        doubleArrayOf(41.79222, 126.9047),
        doubleArrayOf(41.61176, 126.5661),
        doubleArrayOf(40.89694, 126.0118),
        doubleArrayOf(40.47037, 124.8851),
        doubleArrayOf(40.09362, 124.3736),
        doubleArrayOf(39.82752244475985, 124.189453125),
        doubleArrayOf(37.96152331396613, 123.189697265625),
        doubleArrayOf(29.688052749856798, 123.0908203125),
        doubleArrayOf(24.066528197726853, 119.20166015625),
        doubleArrayOf(19.435514339097825, 118.7841796875),
        doubleArrayOf(17.95260646769184, 110.2093505859375),
        doubleArrayOf(18.088422664636212, 108.511962890625),
        doubleArrayOf(21.51153207, 108.08177947),
        doubleArrayOf(21.54241, 107.99),
        doubleArrayOf(21.66694, 107.7831),
        doubleArrayOf(21.60526, 107.3627),
        doubleArrayOf(22.03083, 106.6933),
        doubleArrayOf(22.45682, 106.5517),
        doubleArrayOf(22.76389, 106.7875),
        doubleArrayOf(22.86694, 106.7029),
        doubleArrayOf(22.91253, 105.8771),
        doubleArrayOf(23.32416, 105.3587),
        doubleArrayOf(23.18027, 104.9075),
        doubleArrayOf(22.81805, 104.7319),
        doubleArrayOf(22.6875, 104.3747),
        doubleArrayOf(22.79812, 104.1113),
        doubleArrayOf(22.50387, 103.9687),
        doubleArrayOf(22.78287, 103.6538),
        doubleArrayOf(22.58436, 103.5224),
        doubleArrayOf(22.79451, 103.3337),
        doubleArrayOf(22.43652, 103.0304),
        doubleArrayOf(22.77187, 102.4744),
        doubleArrayOf(22.39629, 102.1407),
        doubleArrayOf(22.49777, 101.7415),
        doubleArrayOf(22.20916, 101.5744),
        doubleArrayOf(21.83444, 101.7653),
        doubleArrayOf(21.14451, 101.786),
        doubleArrayOf(21.17687, 101.2919),
        doubleArrayOf(21.57264, 101.1482),
        doubleArrayOf(21.76903, 101.099),
        doubleArrayOf(21.47694, 100.6397),
        doubleArrayOf(21.43546, 100.2057),
        doubleArrayOf(21.72555, 99.97763),
        doubleArrayOf(22.05018, 99.95741),
        doubleArrayOf(22.15592, 99.16785),
        doubleArrayOf(22.93659, 99.56484),
        doubleArrayOf(23.08204, 99.5113),
        doubleArrayOf(23.18916, 98.92747),
        doubleArrayOf(23.97076, 98.67991),
        doubleArrayOf(24.16007, 98.89073),
        doubleArrayOf(23.92999, 97.54762),
        doubleArrayOf(24.26055, 97.7593),
        doubleArrayOf(24.47666, 97.54305),
        doubleArrayOf(24.73992, 97.55255),
        doubleArrayOf(25.61527, 98.19109),
        doubleArrayOf(25.56944, 98.36137),
        doubleArrayOf(25.85597, 98.7104),
        doubleArrayOf(26.12527, 98.56944),
        doubleArrayOf(26.18472, 98.73109),
        doubleArrayOf(26.79166, 98.77777),
        doubleArrayOf(27.52972, 98.69699),
        doubleArrayOf(27.6725, 98.45888),
        doubleArrayOf(27.54014, 98.31992),
        doubleArrayOf(28.14889, 98.14499),
        doubleArrayOf(28.54652, 97.55887),
        doubleArrayOf(28.22277, 97.34888),
        doubleArrayOf(28.46749, 96.65387),
        doubleArrayOf(28.35111, 96.40193),
        doubleArrayOf(28.525, 96.34027),
        doubleArrayOf(28.79569, 96.61373),
        doubleArrayOf(29.05666, 96.47083),
        doubleArrayOf(28.90138, 96.17532),
        doubleArrayOf(29.05972, 96.14888),
        doubleArrayOf(29.25757, 96.39172),
        doubleArrayOf(29.46444, 96.08315),
        doubleArrayOf(29.03527, 95.38777),
        doubleArrayOf(29.33346, 94.64751),
        doubleArrayOf(29.07348, 94.23456),
        doubleArrayOf(28.6692, 93.96172),
        doubleArrayOf(28.61876, 93.35194),
        doubleArrayOf(28.3193, 93.22205),
        doubleArrayOf(28.1419, 92.71044),
        doubleArrayOf(27.86194, 92.54498),
        doubleArrayOf(27.76472, 91.65776),
        doubleArrayOf(27.945, 91.66277),
        doubleArrayOf(28.08111, 91.30138),
        doubleArrayOf(27.96999, 91.08693),
        doubleArrayOf(28.07958, 90.3765),
        doubleArrayOf(28.24257, 90.38898),
        doubleArrayOf(28.32369, 89.99819),
        doubleArrayOf(28.05777, 89.48749),
        doubleArrayOf(27.32083, 88.91693),
    )

    /**
     * Checked only with the exact test and no distance allowance, so a point just outside this
     * ring counts as outside it; like every ring here, its closing vertex equals its first.
     */
    private val hongKongZone = arrayOf(
        doubleArrayOf(22.249999892647594, 114.50441355319435),
        doubleArrayOf(22.368126048048683, 114.50443993961295),
        doubleArrayOf(22.466006243124475, 114.45971254142663),
        doubleArrayOf(22.542254757750978, 114.4599611599683),
        doubleArrayOf(22.55932090471159, 114.43884768753253),
        doubleArrayOf(22.565206463021347, 114.344184162758),
        doubleArrayOf(22.562671018902346, 114.28081502180774),
        doubleArrayOf(22.55043259777784, 114.2477793560842),
        doubleArrayOf(22.541094108513626, 114.23236040195029),
        doubleArrayOf(22.551982474025873, 114.22396081221211),
        doubleArrayOf(22.55453972269849, 114.20533830058012),
        doubleArrayOf(22.55110903642457, 114.1858636778768),
        doubleArrayOf(22.55693640884497, 114.18190816970952),
        doubleArrayOf(22.556282253648927, 114.16886549165515),
        doubleArrayOf(22.559054819129546, 114.16620633895373),
        doubleArrayOf(22.552294621440392, 114.16167796133432),
        doubleArrayOf(22.55204329573786, 114.15710142281712),
        doubleArrayOf(22.538902216990667, 114.15341156277034),
        doubleArrayOf(22.539153556037714, 114.13578028510814),
        doubleArrayOf(22.537293224840262, 114.13400173187256),
        doubleArrayOf(22.536817569098282, 114.13061141967773),
        doubleArrayOf(22.528929372495444, 114.12095546722412),
        doubleArrayOf(22.52670949724544, 114.11662101745605),
        doubleArrayOf(22.53031677641036, 114.11335945129395),
        doubleArrayOf(22.531307770674214, 114.10297393798828),
        doubleArrayOf(22.53396360023646, 114.09808158874512),
        doubleArrayOf(22.53343707193792, 114.09372327592442),
        doubleArrayOf(22.529642896249428, 114.09070014953613),
        doubleArrayOf(22.52705622228592, 114.08348778048558),
        doubleArrayOf(22.51556035023105, 114.07731556551114),
        doubleArrayOf(22.513722117271968, 114.06898855529884),
        doubleArrayOf(22.50994035876407, 114.0640926361084),
        doubleArrayOf(22.502447107410138, 114.06181812286377),
        doubleArrayOf(22.499512110074637, 114.05704842171406),
        doubleArrayOf(22.505012706928436, 114.02876351373769),
        doubleArrayOf(22.497720366785614, 114.01753996106692),
        doubleArrayOf(22.50764657336277, 114.00005749188864),
        doubleArrayOf(22.469371790345303, 113.952660425717),
        doubleArrayOf(22.42579717853363, 113.87398492346281),
        doubleArrayOf(22.33031555294684, 113.87396523778321),
        doubleArrayOf(22.27015932886428, 113.85229493623311),
        doubleArrayOf(22.26479247430387, 113.84392493006567),
        doubleArrayOf(22.214179718613675, 113.82209377441288),
        doubleArrayOf(22.18096131238036, 113.83732167052551),
        doubleArrayOf(22.139561111546026, 113.90135982635742),
        doubleArrayOf(22.133772057053257, 113.92718432055024),
        doubleArrayOf(22.14553272502743, 113.94436561774847),
        doubleArrayOf(22.14569569642202, 114.24078049550717),
        doubleArrayOf(22.135940549792846, 114.25929643465665),
        doubleArrayOf(22.145716826576773, 114.2887681363611),
        doubleArrayOf(22.145698263611518, 114.50439118472904),
        doubleArrayOf(22.249999892647594, 114.50441355319435)
    )

    /**
     * Same [latitude, longitude] layout and closing vertex as the other rings; isInMacau tests it
     * exactly.
     */
    private val macauZone = arrayOf(
        doubleArrayOf(22.20040420937448, 113.576824210468),
        doubleArrayOf(22.210899257214724, 113.56521182956782),
        doubleArrayOf(22.214325537708863, 113.54938073074514),
        doubleArrayOf(22.213549910287544, 113.54297161102295),
        doubleArrayOf(22.209854951267875, 113.53400230407715),
        doubleArrayOf(22.20602083179696, 113.53479623794556),
        doubleArrayOf(22.198610552801735, 113.53803634643555),
        doubleArrayOf(22.184469689186336, 113.53329828238886),
        doubleArrayOf(22.178363784618647, 113.5328029478798),
        doubleArrayOf(22.154100922132123, 113.54207038879395),
        doubleArrayOf(22.141370325851675, 113.5540582813416),
        doubleArrayOf(22.109866179779, 113.55374832388527),
        doubleArrayOf(22.102301049950423, 113.55989800975762),
        doubleArrayOf(22.102436011325324, 113.57091494192457),
        doubleArrayOf(22.10839000904641, 113.58756638865023),
        doubleArrayOf(22.118335841443894, 113.6014786594061),
        doubleArrayOf(22.130923195366428, 113.60988163834485),
        doubleArrayOf(22.142441290591666, 113.6087190335273),
        doubleArrayOf(22.178629428116107, 113.5930442414218),
        doubleArrayOf(22.20040420937448, 113.576824210468)
    )

    /**
     * Same layout; a point inside this ring makes isInMainland false even when the tolerant
     * mainland test accepts it.
     */
    private val taiwanZone = arrayOf(
        doubleArrayOf(25.45319497952487, 121.431884765625),
        doubleArrayOf(24.14174098050432, 120.069580078125),
        doubleArrayOf(23.61432859499168, 119.366455078125),
        doubleArrayOf(23.089838367476705, 119.3389892578125),
        doubleArrayOf(22.54807431541815, 119.827880859375),
        doubleArrayOf(21.662533492414674, 120.5255126953125),
        doubleArrayOf(21.53995662308542, 121.3275146484375),
        doubleArrayOf(22.319589442833912, 122.0635986328125),
        doubleArrayOf(23.775291236451384, 121.9537353515625),
        doubleArrayOf(24.617057340809524, 122.200927734375),
        doubleArrayOf(25.418470119273117, 122.1185302734375),
        doubleArrayOf(25.45319497952487, 121.431884765625)
    )

    /**
     * 是否在中国大陆（陆地），排除港澳台
     * 边境外扩 5 km 容差，GPS 略微偏出边界时仍判定为内
     */
    fun isInMainland(lat: Double, lon: Double): Boolean {
        // The && chain short-circuits left to right, so the large mainland ring is tested first
        // and the three exclusion rings are consulted only for points it accepts; a point accepted
        // only through the 5 km allowance is still rejected if it lies inside any of those rings.
        return isInPolygonWithTolerance(mainlandBorder, lat, lon)
            && !isInMacau(lat, lon)
            && !isInHongKong(lat, lon)
            && !isInTaiwan(lat, lon)
    }

    /**
     * 是否在香港
     */
    fun isInHongKong(lat: Double, lon: Double): Boolean {
        // Exact test without the 5 km allowance that the mainland check uses, so this ring's
        // boundary is taken exactly as listed.
        return containsPoint(hongKongZone, lat, lon)
    }

    /**
     * 是否在澳门
     */
    fun isInMacau(lat: Double, lon: Double): Boolean {
        return containsPoint(macauZone, lat, lon)
    }

    /**
     * 是否在台湾
     */
    fun isInTaiwan(lat: Double, lon: Double): Boolean {
        return containsPoint(taiwanZone, lat, lon)
    }

    /**
     * Casts a ray from the point toward increasing latitude and flips a flag for each edge it
     * crosses, so an odd count means inside. The list needs at least one vertex (list[0] throws on
     * an empty array) and must repeat its first vertex at the end. Example with the ring
     * (0,0),(0,1),(1,1),(1,0),(0,0) and point (0.5, 0.5): only edge (1,1)→(1,0) passes the range
     * check, its crossing latitude is 1, and 0.5 <= 1 flips the flag once, giving true. For (1.5,
     * 0.5) that edge fails lat <= 1, so the result is false.
     */
    fun containsPoint(list: Array<DoubleArray>, lat: Double, lon: Double): Boolean {
        // With zero crossings the flag stays false, and the point is reported as outside.
        var isInsideBorder = false
        // Each step pairs vertex i with the one before it, giving edges (0,1), (1,2) … (n-2, n-1);
        // a one-vertex list yields no edges and returns false.
        var vertexPrevious = list[0]
        val numberOfVertex = list.size
        for (i in 1 until numberOfVertex) {
            val vertexCurrent = list[i]
            // Longitude must lie in the half-open range (smaller end, larger end]. A ray passing
            // exactly through a vertex shared by two edges therefore counts for only one of them.
            // The latitude bound skips edges that lie wholly south of the point, which a northward
            // ray cannot reach.
            if (lon > min(vertexPrevious[1], vertexCurrent[1])
                && lon <= max(vertexPrevious[1], vertexCurrent[1])
                && lat <= max(vertexPrevious[0], vertexCurrent[0])) {
                // Ensures the divisor in the interpolation below is never zero; edges of constant
                // longitude run parallel to the ray and add no crossing.
                if (vertexPrevious[1] != vertexCurrent[1]) {
                    // Latitude of the edge at the point's longitude, found by linear
                    // interpolation. For edge (1,1)→(1,0) at lon 0.5: (0.5 − 1)·(1 − 1)/(0 − 1) +
                    // 1 = 1.
                    val xInters = (lon - vertexPrevious[1]) *
                            (vertexCurrent[0] - vertexPrevious[0]) /
                            (vertexCurrent[1] - vertexPrevious[1]) +
                            vertexPrevious[0]
                    // A crossing counts when it lies at or north of the point. For an edge of
                    // constant latitude the interpolation just returns that latitude, and the
                    // earlier lat <= max check already holds, so the first clause accepts it
                    // directly.
                    if (vertexPrevious[0] == vertexCurrent[0] || lat <= xInters) {
                        isInsideBorder = !isInsideBorder
                    }
                }
            }
            vertexPrevious = vertexCurrent
        }
        // An odd number of crossings leaves the flag true.
        return isInsideBorder
    }

    /**
     * Great-circle distance in kilometres by the haversine formula; inputs are in degrees, and
     * each angle goes through Angles.toRadians before sin and cos. Example: two points 0.03
     * degrees of latitude apart at the same longitude give 6371 × 0.03 × π/180 ≈ 3.34 km.
     */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // 6371 km is the mean Earth radius, so r times the central angle c comes out in
        // kilometres.
        val r = 6371.0
        val dLat = Angles.toRadians(lat2 - lat1)
        val dLon = Angles.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Angles.toRadians(lat1)) * cos(Angles.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // The atan2 form turns the haversine term a into the central angle and stays numerically
        // steady for a near 0 (nearby points), which is the case the 5 km check relies on.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return r * c
    }

    /**
     * 检查点是否在多边形内，或到边界距离 <= 5 km 的容差范围内
     */
    private fun isInPolygonWithTolerance(polygon: Array<DoubleArray>, lat: Double, lon: Double): Boolean {
        // 1. 精确射线法判断
        var isInside = false

        // Uses the same edge walk and crossing rule as containsPoint. In the same pass it collects
        // candidate edges for the distance phase, so the ring is traversed only once.
        var vertexPrevious = polygon[0]
        val numberOfVertex = polygon.size
        // Only edges whose widened box contains the point are kept, so the distance phase runs
        // haversine on a handful of segments instead of every edge; the 5 km allowance can only be
        // met through edges that pass this filter.
        val edges = mutableListOf<Pair<DoubleArray, DoubleArray>>()
        for (k in 1 until numberOfVertex) {
            val vertexCurrent = polygon[k]
            // Ray casting
            if (lon > min(vertexPrevious[1], vertexCurrent[1])
                && lon <= max(vertexPrevious[1], vertexCurrent[1])
                && lat <= max(vertexPrevious[0], vertexCurrent[0])
            ) {
                if (vertexPrevious[1] != vertexCurrent[1]) {
                    val xInters = (lon - vertexPrevious[1]) *
                            (vertexCurrent[0] - vertexPrevious[0]) /
                            (vertexCurrent[1] - vertexPrevious[1]) +
                            vertexPrevious[0]
                    if (vertexPrevious[0] == vertexCurrent[0] || lat <= xInters) {
                        isInside = !isInside
                    }
                }
            }

            // For tolerance, keep only segments whose bounding box, widened by 0.1 degree
            // (about 11 km), contains the point; the others are not checked for distance.
            if (lon > min(vertexPrevious[1], vertexCurrent[1]) - 0.1 && lon <= max(vertexPrevious[1], vertexCurrent[1]) + 0.1 &&
                lat > min(vertexPrevious[0], vertexCurrent[0]) - 0.1 && lat <= max(vertexPrevious[0], vertexCurrent[0]) + 0.1) {
                edges.add(Pair(vertexPrevious, vertexCurrent))
            }

            vertexPrevious = vertexCurrent
        }

        // Points inside the ring return at once; only outside points go through the projections
        // and haversine calls below.
        if (isInside) return true

        // 2. Not inside: check distance to all segment lines included in edges
        for (edge in edges) {
            // Point-Line segment distance
            val p1 = edge.first
            val p2 = edge.second

            // Project point to line
            val dx = p2[0] - p1[0]
            val dy = p2[1] - p1[1]
            // The projection works in raw degree space, treating one degree of latitude and one of
            // longitude as equal units. pt is the dot product of (point − p1) with the edge
            // vector, and param = pt / len_sq places the foot of the perpendicular along the edge:
            // 0 at p1, 1 at p2.
            val pt = (lat - p1[0]) * dx + (lon - p1[1]) * dy
            val len_sq = dx * dx + dy * dy
            // A zero-length edge (p1 equal to p2) leaves param at -1, which selects p1 below
            // instead of dividing by zero.
            var param = -1.0
            if (len_sq != 0.0) {
                param = pt / len_sq
            }

            var closestLat: Double
            var closestLon: Double

            // Clamping param to [0, 1] keeps the closest point on the segment itself; past either
            // end, the nearer endpoint is used.
            if (param < 0) {
                closestLat = p1[0]
                closestLon = p1[1]
            } else if (param > 1) {
                closestLat = p2[0]
                closestLon = p2[1]
            } else {
                // Example: edge (30.0, 80.0)→(30.0, 81.0) and point (30.03, 80.5) give dx = 0, dy
                // = 1, pt = 0.5, len_sq = 1 and param = 0.5, so the closest point is (30.0, 80.5).
                closestLat = p1[0] + param * dx
                closestLon = p1[1] + param * dy
            }

            // Only this final distance is measured on the sphere, through distanceKm; for the
            // example above it is about 3.34 km.
            val dist = distanceKm(lat, lon, closestLat, closestLon)
            // A distance of 5 km or less counts as inside, so (30.03, 80.5) is accepted; the first
            // edge within range ends the loop without checking the rest.
            if (dist <= 5.0) {
                return true
            }
        }

        // Reached when the point is outside the ring and every collected edge is more than 5 km
        // away, including when no edge was collected at all.
        return false
    }
}
