/*
 * Drawer item for the materialdrawer library that shows an optional badge and either a clickable
 * icon or a clickable text button. Builder methods and map store styles, the listener and the
 * badge in fields, and bindView reads them whenever the list binds a row. OverflowMenuViewHolder
 * looks up the row's child views once, and bindView fills them.
 */
package app.drawer

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.menu.ValueMapper
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.ViewIdConstants
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem
import com.mikepenz.materialdrawer.model.BaseViewHolder
import com.mikepenz.materialdrawer.model.interfaces.Badgeable

class OverflowMenuItem : BaseDescribeableDrawerItem<OverflowMenuItem, OverflowMenuItem.OverflowMenuViewHolder>(),
    ValueMapper, Badgeable {
    /**
     * Holds the image built from the int passed to withIconStyle, and stays null until that call;
     * null hides the icon.
     */
    private var iconStyle: ImageHolder? = null
    /**
     * Holds the StringHolder built by withBadgeStyle; it is read only on the text-button path.
     */
    private var badgeStyle: StringHolder? = null
    private var textFormatter = BadgeStyle()
    private var clickListener: View.OnClickListener? = null
    /**
     * Set through map; when null, applyToOrHide hides the badge text and bindView hides its
     * container.
     */
    override var badge: StringHolder? = null

    private val useOverflowButton: Boolean = true

    /**
     * The base binding runs first, so the badge, icon and text visibility set below override
     * whatever it left on reused views.
     */
    override fun bindView(holder: OverflowMenuViewHolder, payloads: List<Any>) {
        val viewHolder = holder
        super.bindView(viewHolder, payloads)

        bindViewHelper(viewHolder)

        // Applies the badge text when it has content, then styles it with the item's text color.
        if (StringHolder.applyToOrHide(badge, viewHolder.badgeText)) {
            textFormatter.style(viewHolder.badgeText, textColor)
            viewHolder.badgeContainer.visibility = View.VISIBLE
        } else {
            viewHolder.badgeContainer.visibility = View.GONE
        }
        if (typeface != null) {
            viewHolder.badgeText.typeface = typeface
        }

        // The image is reloaded on every bind, and binding throws if VelnoTraApp.dataAccess has
        // not been set.
        viewHolder.overflowButton.setImageDrawable(VelnoTraApp.dataAccess!!.resources.getDrawable(R.drawable.label_separator))

        // On this path only the icon gets the click listener and the text button is always hidden;
        // the other path is the mirror image.
        if (useOverflowButton) {
            if (iconStyle != null) {
                viewHolder.menuIcon.setOnClickListener(clickListener)
                iconStyle!!.applyTo(viewHolder.menuIcon)
                viewHolder.menuIcon.visibility = View.VISIBLE
            } else {
                viewHolder.menuIcon.visibility = View.GONE
            }
            viewHolder.menuText.visibility = View.GONE
        } else {
            if (badgeStyle != null) {
                viewHolder.menuText.setOnClickListener(clickListener)
                badgeStyle!!.applyTo(viewHolder.menuText)
                viewHolder.menuText.visibility = View.VISIBLE
            } else {
                viewHolder.menuText.visibility = View.GONE
            }
            viewHolder.menuIcon.visibility = View.GONE
        }

        // Runs last so any post-bind hook sees the final visibility and content of every view.
        onPostBindView(this, viewHolder.itemView)
    }

    /**
     * View type used by the adapter so that rows built from this layout are recycled only among
     * items of this kind.
     */
    override val type: Int
        get() = ViewIdConstants.material_drawer_item_overflow_menu

    override val layoutRes: Int
        get() = R.layout.material_drawer_item_overflow_menu_primary

    override fun getViewHolder(v: View): OverflowMenuViewHolder {
        return OverflowMenuViewHolder(v)
    }

    /**
     * Returns the same instance, so the call can be chained with the with methods.
     */
    override fun map(badge: StringHolder): OverflowMenuItem {
        this.badge = badge
        return this
    }

    fun withBadgeStyle(theme: Int): OverflowMenuItem {
        this.badgeStyle = StringHolder(theme)
        return this
    }

    fun withIconStyle(theme: Int): OverflowMenuItem {
        this.iconStyle = ImageHolder(theme)
        return this
    }

    fun withOnClickListener(listener: View.OnClickListener?): OverflowMenuItem {
        this.clickListener = listener
        return this
    }

    /**
     * Each ID must exist in the layout with the cast type, or building the holder throws.
     */
    class OverflowMenuViewHolder(view: View) : BaseViewHolder(view) {
        val overflowButton = view.findViewById(ViewIdConstants.material_drawer_menu_overflow) as ImageButton
        val menuText = view.findViewById(ViewIdConstants.material_drawer_menu_button) as TextView
        val menuIcon = view.findViewById(ViewIdConstants.material_drawer_menu_icon) as ImageButton
        val badgeContainer = view.findViewById(ViewIdConstants.material_drawer_badge_container) as View
        val badgeText = view.findViewById(ViewIdConstants.material_drawer_badge) as TextView
    }
}
