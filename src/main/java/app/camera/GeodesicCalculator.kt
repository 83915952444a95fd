/*
 * Geodesy on a fixed ellipsoid: Vincenty's inverse method for distance and initial azimuth, and a
 * spherical forward step that is then refined against that inverse. It also builds Earth-centred
 * position vectors for elevation angles and offers haversine, shoelace-area and solar-position
 * helpers. Most distance and azimuth requests go through inverseWithElevation, where the length of
 * the results array decides what is filled. Elevation angles combine the observer's state vector,
 * held in a single-entry cache shared by the whole object, with a freshly built target vector.
 * distanceAndAzimuth rescales distances to millimetres, and the path and unit helpers further down
 * divide them back.
 */
package app.camera

import app.geo.Angles
import app.geo.LatLng2
import app.geometry.obj.GroundPolygon
import app.geometry.obj.Polyhedron
import app.geometry.obj.ShapeOptions
import app.geometry.obj.Waypoint
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object GeodesicCalculator {
  /**
   * polygonArea uses this to turn degrees into metres on a flat projection; KM_PER_DEGREE_LAT is
   * the kilometre scale used by kilometersPerDegreeLongitude.
   */
  private const val METERS_PER_DEGREE_LAT = 111319.49079327357
  private const val KM_PER_DEGREE_LAT     = 111.32
  val coarseThresholds = intArrayOf(0, 50_000_000, 100_000_000, 200_000_000, 400_000_000)
  val fineThresholds   = intArrayOf(0, 25_000_000, 50_000_000, 100_000_000,
                                    200_000_000, 400_000_000)
  /**
   * Ellipsoid semi-axes in metres; earthRadius and vincentyInverse read them, and so does every
   * distance and state vector built through those two.
   */
  private var semiMajorAxis      = 6.378137E06
  var semiMinorAxis              = 6.356752314245E06
    private set
  var coordinateSystem = CoordinateSystem.GEOCENTRIC
  /** State vector last built by [cachedStateVector], for refPointLat / refPointLng / refPointAlt. */
  private var refVector: Vector2? = null
  /**
   * NaN never compares equal to anything, so the first cachedStateVector call always builds a
   * vector.
   */
  private var refPointLat = Double.NaN
  private var refPointLng = Double.NaN
  private var refPointAlt = Double.NaN

  /** Haversine surface distance on a sphere of radius 6371 km, combined with the elevation difference. */
  fun distance3D(
    p1Lat: Double, p1Lng: Double, p1Elev: Double,
    p2Lat: Double, p2Lng: Double, p2Elev: Double
  ): Double {
    val lat1Rad = Angles.toRadians(p1Lat); val lng1Rad = Angles.toRadians(p1Lng)
    val lat2Rad = Angles.toRadians(p2Lat); val lng2Rad = Angles.toRadians(p2Lng)
    val dLatHalf = (lat2Rad - lat1Rad) / 2
    val dLngHalf = (lng2Rad - lng1Rad) / 2
    val a = sin(dLatHalf).pow(2) + cos(lat1Rad) * cos(lat2Rad) * sin(dLngHalf).pow(2)
    // c is the central angle in radians; multiplying by 6.371E06 gives the arc length in metres.
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    val surfaceDist = 6.371E06 * c
    val elevDiff = p2Elev - p1Elev
    // Arc length and height difference are the two legs of a right triangle: 3000 m apart with
    // 4000 m of climb gives 5000 m.
    return sqrt(surfaceDist.pow(2) + elevDiff.pow(2))
  }

  /**
   * Geocentric radius of the ellipsoid at a latitude, sqrt(((a²cos)² + (b²sin)²) / ((a cos)² + (b
   * sin)²)). At latitude 0 it reduces to a = 6378137 m; at ±90° it reduces to the semi-minor axis.
   */
  private fun earthRadius(latRad: Double): Double {
    val num1 = (semiMajorAxis * semiMajorAxis) *
      (cos(latRad) * (semiMajorAxis * semiMajorAxis) * cos(latRad))
    val num2 = (semiMinorAxis * semiMinorAxis) *
      (sin(latRad) * (semiMinorAxis * semiMinorAxis) * sin(latRad))
    val den1 = (semiMajorAxis * semiMajorAxis) * cos(latRad) * cos(latRad)
    val den2 = (semiMinorAxis * semiMinorAxis) * sin(latRad) * sin(latRad)
    return sqrt((num1 + num2) / (den1 + den2))
  }

  fun radiusAtLatitude(latRad: Double): Double = earthRadius(latRad)

  fun directDestination(
    latLng: LatLng2, distanceMeters: Double, bearingDegrees: Double
  ): DoubleArray {
    // Spherical forward step on a sphere with the ellipsoid's local radius, so the point is
    // approximate; refineDestination corrects it against Vincenty.
    val radius = radiusAtLatitude(latLng.latRadians)
    val bearingRad = Angles.toRadians(bearingDegrees)
    val angularDist = distanceMeters / radius
    val sinLat = latLng.sinLatitude; val cosLat = latLng.cosLatitude
    val cosDist = cos(angularDist); val sinDist = sin(angularDist)
    val newLatRad = asin(sinLat * cosDist + cosLat * sinDist * cos(bearingRad))
    val y = sin(bearingRad) * sinDist * cosLat
    val x = cosDist - sinLat * sin(newLatRad)
    val newLngRad = latLng.lngRadians + atan2(y, x)
    val newLatDeg = Angles.toDegrees(newLatRad)
    var newLngDeg = Angles.toDegrees(newLngRad)
    // One correction each way keeps longitude within [-180, 180] after crossing the antimeridian;
    // the array is [latitude, longitude] in degrees.
    if (newLngDeg > 180.0) newLngDeg -= 360.0
    if (newLngDeg < -180.0) newLngDeg += 360.0
    return doubleArrayOf(newLatDeg, newLngDeg)
  }

  private fun reducedLatitude(latRad: Double): Double =
    atan(0.99330562000986 * tan(latRad))

  /**
   * Treats both (distance, azimuth) pairs as plane vectors, subtracts the guess from the known
   * pair and steps from the guess point by the difference. Example: known 1000 m at 0° and guess
   * 990 m at 0° give dx = 10, dy = 0, so a 10 m step at bearing 0.
   */
  private fun solveDestination(
    origin: LatLng2, knownDist: Double, knownAz: Double,
    guessDist: Double, guessAz: Double
  ): DoubleArray {
    val bearingKnown = Angles.toRadians(knownAz)
    val bearingGuess = Angles.toRadians(guessAz)
    val dy = knownDist * sin(bearingKnown) - guessDist * sin(bearingGuess)
    val dx = knownDist * cos(bearingKnown) - guessDist * cos(bearingGuess)
    val bearingCorrected = atan2(dy, dx)
    val distCorrected = sqrt(dy * dy + dx * dx)
    return directDestination(origin, distCorrected, Angles.toDegrees(bearingCorrected))
  }

  /**
   * A point on the unit sphere; only angularDistance reads it.
   */
  private fun toUnitVector(latDeg: Double, lngDeg: Double): Triple<Double, Double, Double> {
    val latRad = Angles.toRadians(latDeg)
    val lngRad = Angles.toRadians(lngDeg)
    val x = cos(latRad) * cos(lngRad)
    val y = cos(latRad) * sin(lngRad)
    val z = sin(latRad)
    return Triple(x, y, z)
  }

  /** Vincenty's inverse formula: results[0] gets the distance, results[1] (if present) the initial bearing. */
  private fun vincentyInverse(p1: LatLng2, p2: LatLng2, results: DoubleArray) {
    val lat1 = p1.latRadians; val lng1 = p1.lngRadians
    val lat2 = p2.latRadians; val lng2 = p2.lngRadians
    val a = semiMajorAxis; val b = semiMinorAxis
    val f = (a - b) / a
    val e2Prime = (a * a - b * b) / (b * b)
    val deltaLng = lng2 - lng1
    val oneMinusF = 1.0 - f
    // u1 and u2 are reduced latitudes, from tan(u) = (1 - f) · tan(lat).
    val u1 = atan(tan(lat1) * oneMinusF)
    val u2 = atan(oneMinusF * tan(lat2))
    val cosU1 = cos(u1); val cosU2 = cos(u2)
    val sinU1 = sin(u1); val sinU2 = sin(u2)
    val cosProductU = cosU1 * cosU2
    val sinProductU = sinU1 * sinU2
    var lambda = deltaLng
    var cosLambda = 0.0; var sinLambda = 0.0
    var sigma = 0.0
    var bigA = 0.0
    var deltaSigma = 0.0
    // At most 20 passes. If lambda has not settled to a relative change below 1e-12, the values of
    // the last pass are used as they stand.
    for (i in 0 until 20) {
      cosLambda = cos(lambda); sinLambda = sin(lambda)
      val sinSigmaY = cosU2 * sinLambda
      val sinSigmaX = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda
      val sinSigma = sqrt(sinSigmaY * sinSigmaY + sinSigmaX * sinSigmaX)
      val cosSigma = sinProductU + cosProductU * cosLambda
      sigma = atan2(sinSigma, cosSigma)
      // Coincident points give sinSigma = 0, and this guard keeps sinAlpha at 0 instead of
      // dividing by zero.
      val sinAlpha = if (sinSigma == 0.0) 0.0 else cosProductU * sinLambda / sinSigma
      val cosSqAlpha = 1 - sinAlpha * sinAlpha
      // cosSqAlpha is 0 for a line along the equator, and cos2SigmaM is then taken as 0.
      val cos2SigmaM = if (cosSqAlpha == 0.0) 0.0
        else cosSigma - 2 * sinProductU / cosSqAlpha
      val uSquared = cosSqAlpha * e2Prime
      bigA = 1 + uSquared / 16384 *
        (4096 + uSquared * (-768 + uSquared * (320 - 175 * uSquared)))
      val bigB = uSquared / 1024 *
        (256 + uSquared * (-128 + uSquared * (74 - 47 * uSquared)))
      val cParam = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha))
      deltaSigma = bigB * sinSigma * (cos2SigmaM + bigB / 4 *
        (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
         bigB / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) *
         (-3 + 4 * cos2SigmaM * cos2SigmaM)))
      val newLambda = deltaLng + (1 - cParam) * f * sinAlpha *
        (sigma + cParam * sinSigma * (cos2SigmaM + cParam * cosSigma *
         (-1 + 2 * cos2SigmaM * cos2SigmaM)))
      val relError = (newLambda - lambda) / newLambda
      if (abs(relError) < 1e-12) break
      lambda = newLambda
    }
    // Length in metres from the last pass; slot 0 goes through Float, so it keeps only single
    // precision.
    val distMeters = b * bigA * (sigma - deltaSigma)
    results[0] = (distMeters.toFloat().toDouble() / 1.0)
    if (results.size > 1) {
      // Initial azimuth from the last sinLambda and cosLambda, turned into degrees with 57.29578
      // per radian before AngleConverter.toAzimuth. It is written only when the array has a second
      // slot.
      val bearing = atan2(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda).toFloat()
      results[1] = AngleConverter.toAzimuth(bearing * 57.29578f)
    }
  }

  /**
   * Single-entry cache: it returns the stored vector only when latitude, longitude and altitude
   * all match the previous call exactly; otherwise it rebuilds and replaces it. Only observer
   * positions pass through here, and targets are always rebuilt.
   */
  private fun cachedStateVector(latLng: LatLng2, altitudeMeters: Double): Vector2 {
    val cached = refVector
    if (latLng.latitude == refPointLat && latLng.longitude == refPointLng &&
        altitudeMeters == refPointAlt && cached != null) return cached
    val computed = toStateVector(latLng, altitudeMeters)
    refVector = computed
    refPointLat = latLng.latitude; refPointLng = latLng.longitude
    refPointAlt = altitudeMeters
    return computed
  }

  /** Approximate offset in seconds between terrestrial and universal time for the given year. */
  private fun terrestrialTime(year: Double): Double {
    // Linear in the year and 32.184 s at 1972.0; sunPosition divides it by 86400 to shift its day
    // count.
    return (year - 1972.0) * 0.001676 * 86400.0 + 32.184
  }

  private fun pathLength(positions: List<Waypoint>): Double {
    // Fewer than two waypoints form no leg; each consecutive pair adds one leg.
    if (positions.size < 2) return 0.0
    var totalMeters = 0.0
    for (i in 0 until positions.size - 1) {
      // Millimetres, as distanceAndAzimuth gives them and StringUtils.formatDistance takes them.
      val distances = distanceAndAzimuth(positions[i].toLatLng(), positions[i + 1].toLatLng())
      totalMeters += distances[0]
    }
    return totalMeters
  }

  fun slantRangeAngle(latLngA: LatLng2, observerAlt: Double,
                      latLngB: LatLng2, targetAlt: Double,
                      observationAngle: Double): Double {
    val observerVec = cachedStateVector(latLngA, observerAlt)
    val targetVec = toStateVector(latLngB, targetAlt)
    val direction = normalizedDifference(targetVec, observerVec)
    val distance = vectorDistance(observerVec, targetVec)
    val elevationAngle: Double
    if (direction != null) {
      // acos of the dot product of the unit line of sight and the observer's surface normal is the
      // zenith angle, so 90 minus it is the elevation. A target straight overhead gives dot = 1
      // and 90°.
      val dot = direction.x * observerVec.dx + direction.y * observerVec.dy +
                direction.z * observerVec.dz
      elevationAngle = 90.0 - acos(dot) * (180.0 / PI)
    } else {
      return atan(observationAngle) * distance
    }
    // distance is the straight-line gap between the two state vectors in metres, and both angles
    // are converted to radians before atan.
    return atan(Angles.toRadians(observationAngle)) * distance -
           atan(Angles.toRadians(elevationAngle)) * distance
  }

  fun refineDestination(latLng: LatLng2, distAzimuth: Double, totalAzimuth: Double): DoubleArray {
    val rawDest = directDestination(latLng, distAzimuth, totalAzimuth)
    val result = rawDest.copyOf()
    val distFromOrigin = DoubleArray(2)
    // Up to 20 rounds. Each round measures the current guess from the origin with Vincenty and
    // stops once it is within 0.5 of the requested distance and 0.01 of the requested azimuth.
    // Otherwise it steps from the guess by the remaining difference. The two-slot array gets only
    // distance and azimuth, and the last guess is returned even without convergence.
    for (i in 0 until 20) {
      val guessPoint = LatLng2(result[0], result[1])
      inverseWithElevation(latLng, 0.0, guessPoint, 0.0, distFromOrigin)
      if (abs(distFromOrigin[0] - distAzimuth) < 0.5 &&
          abs(distFromOrigin[1] - totalAzimuth) < 0.01) break
      val corrected = solveDestination(guessPoint, distAzimuth, totalAzimuth,
                                       distFromOrigin[0], distFromOrigin[1])
      corrected.forEachIndexed { idx, v -> result[idx] = v }
    }
    return result
  }

  /**
   * Example: at 60° latitude cos is 0.5, which gives 55.66 km per degree.
   */
  fun kilometersPerDegreeLongitude(latDegrees: Double): Double =
    cos(latDegrees * (PI / 180.0)) * KM_PER_DEGREE_LAT

  fun pointAtOffset(center: LatLng2, latLngB: LatLng2, offsetMeters: Double): LatLng2 {
    val azimuthResult = DoubleArray(2)
    // Two slots, so only distance and azimuth from center toward latLngB are filled; the point is
    // then placed offsetMeters along that azimuth.
    inverseWithElevation(center, 0.0, latLngB, 0.0, azimuthResult)
    val refinedAngle = refineDestination(center, offsetMeters, azimuthResult[1])
    return LatLng2.create(refinedAngle[0], refinedAngle[1])
  }

  fun measureInto(latLngA: LatLng2, observerAlt: Double,
                  latLngB: LatLng2, targetAlt: Double,
                  results: DoubleArray): Unit {
    // Arrays shorter than two are left untouched. Vincenty's azimuth lands in slot 1 and is moved
    // to slot 0, then slot 1 is overwritten with the elevation angle, so the distance is not
    // returned. Coincident positions give an elevation of 0.
    if (results.size > 1) {
      vincentyInverse(latLngA, latLngB, results)
      results[0] = results[1]
      val observerVec = cachedStateVector(latLngA, observerAlt)
      val targetVec = toStateVector(latLngB, targetAlt)
      val direction = normalizedDifference(targetVec, observerVec)
      if (direction != null) {
        val dot = direction.x * observerVec.dx + direction.y * observerVec.dy +
                  direction.z * observerVec.dz
        results[1] = 90.0 - acos(dot) * (180.0 / PI)
      } else {
        results[1] = 0.0
      }
    }
  }

  fun elevationAngle(latLngA: LatLng2, observerAlt: Double,
                     latLngB: LatLng2, targetAlt: Double): Double {
    val observerVec = cachedStateVector(latLngA, observerAlt)
    val targetVec = toStateVector(latLngB, targetAlt)
    val direction = normalizedDifference(targetVec, observerVec)
    return if (direction != null) {
      val dot = direction.x * observerVec.dx + direction.y * observerVec.dy +
                direction.z * observerVec.dz
      90.0 - acos(dot) * (180.0 / PI)
    } else 0.0
  }

  fun totalPolygonArea(geometries: List<ShapeOptions>): Double {
    var totalMeters = 0.0
    for (geometry in geometries) {
      // Only Polyhedron shapes add area; other ShapeOptions are skipped.
      if (geometry is Polyhedron) {
        totalMeters += polygonArea(geometry.vertices)
      }
    }
    return totalMeters
  }

  private fun polygonArea(vertices: List<Waypoint>?): Double {
    if (vertices == null || vertices.size < 3) return 0.0
    var areaMeters2 = 0.0
    for (i in vertices.indices) {
      val p1 = vertices[i].toLatLng()
      // The modulo wraps from the last vertex back to the first, which closes the ring for the
      // shoelace sum.
      val p2 = vertices[(i + 1) % vertices.size].toLatLng()
      // Equirectangular projection: each vertex's longitude is shrunk by the cosine of its own
      // latitude before scaling to metres.
      val x1 = p1.longitude * METERS_PER_DEGREE_LAT * cos(p1.latitude * (PI / 180.0))
      val y1 = p1.latitude * METERS_PER_DEGREE_LAT
      val x2 = p2.longitude * METERS_PER_DEGREE_LAT * cos(p2.latitude * (PI / 180.0))
      val y2 = p2.latitude * METERS_PER_DEGREE_LAT
      areaMeters2 += x1 * y2 - x2 * y1
    }
    // abs makes the result independent of winding order; multiplying by 1,000,000 turns square
    // metres into square millimetres.
    return Math.abs(areaMeters2 / 2.0) * 1_000_000
  }

  /**
   * Unit vector from b to a, built with the four-argument constructor, so its d-fields are zero.
   * It is null when the points coincide, and elevationAngle, measureInto and inverseWithElevation
   * turn that into 0.
   */
  private fun normalizedDifference(a: Vector2, b: Vector2): Vector2? {
    val dx = a.x - b.x
    val dy = a.y - b.y
    val dz = a.z - b.z
    val lengthSq = dx * dx + dy * dy + dz * dz
    return if (lengthSq == 0.0) null
    else {
      val length = sqrt(lengthSq)
      Vector2(dx / length, dy / length, dz / length, 1.0)
    }
  }

  fun angularDistance(point1: LatLng2, point2: LatLng2): Double {
    val (x1, y1, z1) = toUnitVector(point1.latitude, point1.longitude)
    val (x2, y2, z2) = toUnitVector(point2.latitude, point2.longitude)
    val crossLen = sqrt((y1 * z2 - z1 * y2).pow(2) + (z1 * x2 - x1 * z2).pow(2) +
                        (x1 * y2 - y1 * x2).pow(2))
    // atan2 of the cross-product length against the dot product keeps precision for very small and
    // near-antipodal angles. (0, 0) to (0, 90) gives cross 1 and dot 0, hence 90°.
    return Angles.toDegrees(atan2(crossLen, x1 * x2 + y1 * y2 + z1 * z2))
  }

  fun vectorDistance(ap: Vector2?, bp: Vector2): Double {
    // ap!! throws NullPointerException when ap is null.
    val diffX = ap!!.x - bp.x
    val diffY = ap.y - bp.y
    val diffZ = ap.z - bp.z
    return sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ)
  }

  fun totalPathLength(geometries: List<ShapeOptions>): Double {
    var totalMeters = 0.0
    for (geometry in geometries) {
      // Only GroundPolygon shapes count; the sum stays in the millimetre unit that pathLength gets
      // from distanceAndAzimuth.
      if (geometry is GroundPolygon) {
        totalMeters += pathLength(geometry.vertices)
      }
    }
    return totalMeters
  }

  /**
   * Slot 0 is in millimetres, so 1,500 m arrives as 1,500,000 and comes out as 1.5 km.
   */
  fun distanceKilometers(latLng1: LatLng2, latLng2: LatLng2): Double =
    distanceAndAzimuth(latLng1, latLng2)[0] / 1_000_000.0

  fun distanceMeters(latLng1: LatLng2, latLng2: LatLng2): Double {
    val distances = distanceAndAzimuth(latLng1, latLng2)
    // Millimetres divided by 1000 give metres.
    return distances[0] / 1000.0
  }

  fun sunPosition(jdUt: Double): EquatorialVector {
    val d = jdUt - 2415020.0
    // The day count since JD 2415020.0 is shifted by the terrestrialTime offset for the matching
    // year before it is turned into Julian centuries.
    val jc = (d + terrestrialTime(1900 + d / 365.25) / 86400.0) / 36525.0
    val h = EquatorialVector.helper
    val meanAnomaly = h.wrap(35999.04975 * jc, 360.0)
    val meanAnomalyRad = h.toRadians(h.wrap(meanAnomaly + 358.47583 - (0.0000033 * jc + 0.00015) * h.square(jc), 360.0))
    val meanLongitude = h.wrap(36000.76892 * jc, 360.0)
    val meanLongitudeRad = h.toRadians(h.wrap(meanLongitude + 279.69668 + h.square(jc) * 0.0003025, 360.0))
    val eccentricity = 0.01675104 - (0.000000126 * jc + 0.00004180) * jc
    val equationOfCenter = (1.919460 - (0.000014 * jc + 0.004789) * jc) * Math.sin(meanAnomalyRad) +
                           (0.020094 - 0.000100 * jc) * Math.sin(2 * meanAnomalyRad)
    val equationOfCenterRad = h.toRadians(Math.sin(3 * meanAnomalyRad) * 0.000293 + equationOfCenter)
    val omega = h.wrap(259.18 - 1934.142 * jc, 360.0)
    val omegaRad = h.toRadians(omega)
    // Apparent longitude: mean longitude plus the equation of centre, minus a small term driven by
    // omega.
    val apparentLongitudeRad = h.wrap(meanLongitudeRad + equationOfCenterRad - h.toRadians(0.00569 - Math.sin(omegaRad) * 0.00479), 2 * PI)
    val anomalyRad = h.wrap(meanAnomalyRad + equationOfCenterRad, 2 * PI)
    // Sun–Earth distance in astronomical units from the eccentricity and anomalyRad; it is scaled
    // to kilometres with 149597870.691 just below.
    val dNow = (1 - h.square(eccentricity)) * 1.0000002 / (eccentricity * Math.cos(anomalyRad) + 1)
    val obliquity = 23.452294 - ((0.00000164 - 0.000000503 * jc) * jc + 0.0130125) * jc + Math.cos(omegaRad) * 0.00256
    val obliquityRad = h.toRadians(obliquity)
    val radiusKm = dNow * 149597870.691
    // The longitude is rotated by the obliquity into equatorial x, y, z in kilometres. The point
    // is taken to lie in the ecliptic plane, and axisLength carries the distance.
    return EquatorialVector(
      axisLength = radiusKm,
      xComponent = radiusKm * Math.cos(apparentLongitudeRad),
      yComponent = Math.sin(apparentLongitudeRad) * radiusKm * Math.cos(obliquityRad),
      zComponent = Math.sin(apparentLongitudeRad) * radiusKm * Math.sin(obliquityRad)
    )
  }

  fun distanceAndAzimuth(source: LatLng2?, target: LatLng2?): DoubleArray {
    // Either side null gives three zeros; otherwise the result has two slots, millimetres and
    // azimuth.
    if (source == null || target == null) return doubleArrayOf(0.0, 0.0, 0.0)
    val azimuthResult = DoubleArray(2)
    inverseWithElevation(source, 0.0, target, 0.0, azimuthResult)
    // Slot 0 in millimetres (Vincenty gives metres), the planner's length unit: StringUtils'
    // distance texts, MapProviders.distanceScaled and the shapes' limits all take millimetres.
    azimuthResult[0] *= 1000.0
    return doubleArrayOf(azimuthResult[0], azimuthResult[1])
  }

  fun geodesicDistance(source: LatLng2?, target: LatLng2?): Double {
    if (source == null || target == null) return 0.0
    val distResult = DoubleArray(1)
    // A one-slot array, so only the Vincenty distance is filled, and it stays in metres, unlike
    // distanceAndAzimuth.
    inverseWithElevation(source, 0.0, target, 0.0, distResult)
    return distResult[0]
  }

  fun inverseWithElevation(latLngA: LatLng2, sourceAlt: Double,
                           latLngB: LatLng2, targetAlt: Double,
                           results: DoubleArray): Unit {
    // The array length decides the output: slot 0 is the distance in metres, slot 1 the azimuth if
    // present, and slot 2 the elevation angle in degrees if present.
    if (results.isEmpty()) return
    vincentyInverse(latLngA, latLngB, results)
    if (results.size > 2) {
      val sourceVec = cachedStateVector(latLngA, sourceAlt)
      val targetVec = toStateVector(latLngB, targetAlt)
      val direction = normalizedDifference(targetVec, sourceVec)
      if (direction != null) {
        val dot = direction.x * sourceVec.dx + direction.y * sourceVec.dy +
                  direction.z * sourceVec.dz
        results[2] = 90.0 - acos(dot) * (180.0 / PI)
      } else {
        results[2] = 0.0
      }
    }
  }

  private fun toStateVector(latLng: LatLng2, altitudeMeters: Double): Vector2 {
    // Takes the ellipsoid point from the reduced latitude scaled by the local radius, then adds
    // altitude along the normal (cosLat cosLng, cosLat sinLng, sinLat). The radius goes into w and
    // the normal into the d-fields, which the elevation dot products read.
    val radiusAtLat = radiusAtLatitude(latLng.latRadians)
    val reducedLatRad = reducedLatitude(latLng.latRadians)
    val cosReducedLat = cos(reducedLatRad)
    val sinReducedLat = sin(reducedLatRad)
    val cosLng = latLng.cosLongitude
    val sinLng = latLng.sinLongitude
    val cosLat = latLng.cosLatitude
    val sinLat = latLng.sinLatitude
    val surfaceX = cosReducedLat * cosLng * radiusAtLat +
                   altitudeMeters * cosLat * cosLng
    val surfaceY = cosReducedLat * sinLng * radiusAtLat +
                   altitudeMeters * cosLat * sinLng
    val surfaceZ = sinReducedLat * radiusAtLat + altitudeMeters * sinLat
    return Vector2(surfaceX, surfaceY, surfaceZ,
                   radiusAtLat, cosLat * cosLng, cosLat * sinLng, sinLat)
  }

  /**
   * A position x, y, z plus w and a direction dx, dy, dz. The four-argument constructor sets the
   * direction to zero; toStateVector uses the seven-argument one to carry the surface normal.
   */
  class Vector2 {
    private val xValue: Double
    private val yValue: Double
    private val zValue: Double
    private val wValue: Double
    private val dxValue: Double
    private val dyValue: Double
    private val dzValue: Double

    constructor(x: Double, y: Double, z: Double, w: Double) {
      xValue = x
      yValue = y
      zValue = z
      wValue = w
      dxValue = 0.0
      dyValue = 0.0
      dzValue = 0.0
    }

    val x: Double
      get() = xValue

    val y: Double
      get() = yValue

    val z: Double
      get() = zValue

    constructor(px: Double, py: Double, pz: Double, w: Double, dx: Double, dy: Double, dz: Double) {
      xValue = px
      yValue = py
      zValue = pz
      wValue = w
      dxValue = dx
      dyValue = dy
      dzValue = dz
    }

    val dx: Double
      get() = dxValue

    val dy: Double
      get() = dyValue

    val dz: Double
      get() = dzValue

  }

  // ---- the names the screens call for the calculations above ----

  /** B as seen from A (the ground layer's projections): results[0] the azimuth, results[1] the elevation angle. */
  fun inverse(latLngA: LatLng2, sourceAlt: Double, latLngB: LatLng2, targetAlt: Double, results: DoubleArray) =
    measureInto(latLngA, sourceAlt, latLngB, targetAlt, results)

  /**
   * Same results layout as inverseWithElevation, whereas inverse and azimuthElevation give azimuth
   * and then elevation through measureInto.
   */
  fun computeDistance(latLngA: LatLng2, sourceAlt: Double, latLngB: LatLng2, targetAlt: Double, results: DoubleArray) =
    inverseWithElevation(latLngA, sourceAlt, latLngB, targetAlt, results)

  fun azimuthElevation(latLngA: LatLng2, observerAlt: Double, latLngB: LatLng2, targetAlt: Double, results: DoubleArray) =
    measureInto(latLngA, observerAlt, latLngB, targetAlt, results)

  /**
   * Slot 0 is in millimetres, as with distanceAndAzimuth.
   */
  fun distanceAndBearing(source: LatLng2?, target: LatLng2?): DoubleArray = distanceAndAzimuth(source, target)

  fun distanceKm(latLng1: LatLng2, latLng2: LatLng2): Double = distanceKilometers(latLng1, latLng2)

  /**
   * Haversine on a 6371 km sphere plus the height difference, in metres, rather than the
   * ellipsoid.
   */
  fun slantRange(lat1: Double, lng1: Double, elevation1: Double, lat2: Double, lng2: Double, elevation2: Double): Double =
    distance3D(lat1, lng1, elevation1, lat2, lng2, elevation2)
}
