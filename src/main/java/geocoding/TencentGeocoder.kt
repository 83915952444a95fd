/*
 * Implements Geocoder on top of the search SDK. Forward geocoding sends a keyword suggestion
 * request, and SuggestionListener turns the reply into Address objects through convertToAddresses.
 * Reverse geocoding sends a coordinate-to-address request, and ReverseGeocodeListener builds a
 * single address string plus the nation through buildAddressText. Every result arrives
 * asynchronously through the caller's callback, and transport failures are wrapped in
 * IllegalStateException.
 */
package geocoding

import android.content.Context
import android.location.Address
import app.geo.LatLng2
import app.minezo.Geocoder
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.AddressComponent
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject.ReverseAddressResult
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject.SuggestionData
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.Locale

class TencentGeocoder : Geocoder {
  override fun geocoding(
    ctx: Context,
    query: String,
    callback: (List<Address>?, Exception?) -> Unit
  ) {
    // Marks privacy consent before the search client is created; reverseGeocoding does not set
    // this flag itself.
    TencentMapInitializer.setAgreePrivacy(true)
    val search = TencentSearch(ctx)
    val param = SuggestionParam().keyword(query)
    param.region("中国")
    param.regionFix(false)
    search.suggestion(param, SuggestionListener(callback, this))
  }

  private fun convertToAddresses(list: List<SuggestionData>): List<Address> {
    return mutableListOf<Address>().apply {
      // Produces one Address per suggestion, in the same order as the suggestions.
      for (element in list.withIndex()) {
        this.add(Address(Locale.CHINA).apply {
          val (_, data) = element
          countryCode = "CN"
          adminArea = data.province
          locality = data.city
          subLocality = data.district
          // The suggestion's adcode is stored in the postalCode field.
          postalCode = data.adcode
          featureName = data.title
          setAddressLine(0, data.address)
          // Coordinates pass through LatLng2.of before being copied onto the Address.
          val ll = LatLng2.of(data.latLng.latitude, data.latLng.longitude)
          latitude = ll.latitude
          longitude = ll.longitude
        })
      }
    }
  }

  /**
   * Joins the parts with no separator, e.g. nation "A", province "B", city "B" and district "D"
   * give "ABD". The full result address is used only when the component is missing.
   */
  private fun buildAddressText(result: ReverseAddressResult): String {
    val builder = StringBuilder()
    val component: AddressComponent? = result.address_component
    if (component != null) {
      component.nation?.let { builder.append(it) }
      component.province?.let { builder.append(it) }
      // a city equal to its province is not repeated
      val city = component.city
      if (city != null && city != component.province) {
        builder.append(city)
      }
      component.district?.let { builder.append(it) }
    } else {
      builder.append(result.address)
    }
    return builder.toString()
  }

  override fun reverseGeocoding(
    ctx: Context,
    latLng: LatLng2?,
    callback: (String?, String?, Exception?) -> Unit
  ) {
    // A null location sends no request and reports an error to the callback.
    if (latLng == null) {
      callback(null, null, IllegalStateException("location is null"))
    } else {
      TencentSearch(ctx).geo2address(Geo2AddressParam().apply {
        location(LatLng(latLng.latitude, latLng.longitude))
        getPoi(true)
      }, ReverseGeocodeListener(callback, this))
    }
  }

  /**
   * Keeps the geocoder so it can reach the geocoder's private text builder.
   */
  internal class ReverseGeocodeListener(
    private val callback: (String?, String?, Exception?) -> Unit,
    private val thiz: TencentGeocoder
  ) : HttpResponseListener<Any?> {
    override fun onSuccess(i: Int, o: Any?) {
      handleReverseResult(i, o as BaseObject?)
    }

    fun handleReverseResult(i: Int, o: BaseObject?) {
      val reverseResult = o as Geo2AddressResultObject?
      if (reverseResult != null && reverseResult.isStatusOk) { // 请求成功
        // The nation can be null when the address component is absent.
        callback(thiz.buildAddressText(reverseResult.result), reverseResult.result.address_component?.nation, null)
      } else {
        // A missing or non-OK response yields empty strings and no exception, which callers can
        // tell apart from the nulls reported by onFailure.
        callback("", "", null)
      }
    }

    override fun onFailure(i: Int, s: String?, err: Throwable?) {
      // Both the failure message and its cause are preserved.
      callback(null, null, IllegalStateException(s, err))
    }
  }

  internal class SuggestionListener(
    private val callback: (List<Address>?, Exception?) -> Unit,
    private val thiz: TencentGeocoder
  ) : HttpResponseListener<Any?> {
    override fun onSuccess(i: Int, o: Any?) {
      handleSuggestions(i, o as BaseObject?)
    }

    /**
     * 处理解析结果
     */
    fun handleSuggestions(suggestionCallId: Int, o: BaseObject?) {
      var suggestionResultObject: SuggestionResultObject? = null
      var addresses: List<Address>? = null
      try {
        suggestionResultObject = o as SuggestionResultObject?
      } catch (err: Exception) {
        // any other result type is reported as no result
      }
      if (suggestionResultObject != null && suggestionResultObject.isStatusOk) { // 请求成功
        //遍历解析结果
        val dataArray = suggestionResultObject.data
        // The converted list is produced only for an OK status; otherwise addresses stays null.
        addresses = thiz.convertToAddresses(dataArray)
      }
      // On the success path the error argument is always null, even when no addresses were found.
      callback(addresses, null)
    }

    override fun onFailure(i: Int, s: String?, err: Throwable?) {
      // Same wrapping as the reverse listener: message plus cause, with no list.
      callback(null, IllegalStateException(s, err))
    }
  }
}
