/*
 * Static helpers that format a message pattern with named arguments through SimpleMessageFormat,
 * using the device locale unless one is given. The resource-id overload first loads the pattern
 * from the context's resources.
 */
package androidx.core.i18n

import android.content.Context
import androidx.core.i18n.messageformat_icu.simple.MessageFormat as SimpleMessageFormat
import java.util.Locale

/**
 * The private constructor leaves only the companion's static functions usable.
 */
class MessageFormat private constructor() {
    companion object{
        @JvmStatic
        fun format(context:Context, msg:String,namedArguments: Map<String, Any>):String{
            return format(context,Locale.getDefault(),msg,namedArguments)
        }

        @JvmStatic
        fun format(context:Context,locale:Locale=Locale.getDefault(),msg:String,namedArguments: Map<String, Any>):String{
            return SimpleMessageFormat(context,msg,locale).format(namedArguments,StringBuffer(),null).toString();
        }

        @JvmStatic
        fun format(context:Context,id:Int,namedArguments: Map<String,Any>):String{
            return format(context,Locale.getDefault(),context.resources.getString(id),namedArguments)
        }
    }
}
