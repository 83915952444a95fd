package app.drawer

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.ValueMapper
import com.dorvodor.photographertools.common.DrawableRes
import com.dorvodor.photographertools.common.LayoutRes
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.ViewIdConstants
import core.TextHolder
import holder.AngleConverter
import holder.ElevationService
import holder.TextFormatter
import library.ColorResources
import model.BaseDrawerItem

class OverflowMenuItem : BaseDrawerItem(),
    ValueMapper {
    private var iconStyle: AngleConverter? = null
    private var badgeStyle: ElevationService? = null
    private var textFormatter = TextFormatter()
    private var clickListener: View.OnClickListener? = null
    private var badge: ElevationService? = null

    /**
     * Always true, so bindViewHolder always takes the icon branch and menuText stays hidden.
     */
    private val useOverflowButton: Boolean = true

    override fun bindViewHolder(vh: BaseDrawerItem.ViewHolder, payloads: List<Any>?) {
        // Only OverflowMenuViewHolder is accepted; any other holder fails this cast, which matches
        // what getViewHolder creates.
        val viewHolder = vh as OverflowMenuItem.OverflowMenuViewHolder
        super.bindViewHolder(viewHolder, payloads)
        val ctx = viewHolder.itemView.context

        bindClick(viewHolder)

        // Holders are recycled, so visibility is set on both branches to clear state left by an
        // earlier item.
        if (TextHolder.shouldShow(badge, viewHolder.badgeText)) {
            textFormatter.format(viewHolder.badgeText, buildText(badgeColor(ctx), badgeSize(ctx)))
            viewHolder.badgeContainer.visibility = View.VISIBLE
        } else {
            viewHolder.badgeContainer.visibility = View.GONE
        }
        // With no font set, the badge keeps whatever typeface the recycled view already had.
        if (font != null) {
            viewHolder.badgeText.typeface = font
        }

        // dataAccess must be set before any bind, or the non-null assertion throws.
        viewHolder.overflowButton.setImageDrawable(VelnoTraApp.dataAccess!!.resources.getDrawable(DrawableRes.label_separator))

        if (useOverflowButton) {
            // The listener is attached only when an icon style exists; without it the icon is
            // hidden and gets no listener.
            if (iconStyle != null) {
                viewHolder.menuIcon.setOnClickListener(clickListener)
                iconStyle!!.attachTo(viewHolder.menuIcon)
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

        // Runs after all child views are set up so selection state applies to the final layout.
        updateSelected(this, viewHolder.itemView)
    }

    override val type: Int
        get() = ViewIdConstants.material_drawer_item_overflow_menu

    override val layoutRes: Int
        get() = LayoutRes.material_drawer_item_overflow_menu_primary

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>?) {
        bindViewHolder(holder as BaseDrawerItem.ViewHolder, payloads)
    }

    override fun getViewHolder(v: View): BaseDrawerItem.ViewHolder {
        return OverflowMenuViewHolder(v)
    }

    /**
     * Stores the badge and returns this, so calls can be chained like the with* builders.
     */
    override fun map(badge: ElevationService): OverflowMenuItem {
        this.badge = badge
        return this
    }

    fun withBadgeStyle(theme: Int): OverflowMenuItem {
        this.badgeStyle = ElevationService(theme)
        return this
    }

    fun withIconStyle(theme: Int): OverflowMenuItem {
        this.iconStyle = AngleConverter(theme)
        return this
    }

    fun withOnClickListener(listener: View.OnClickListener?): OverflowMenuItem {
        this.clickListener = listener
        return this
    }

    /**
     * Each findViewById is cast without a null check, so the layout must contain all five ids or
     * construction throws.
     */
    class OverflowMenuViewHolder(view: View) : BaseDrawerItem.ViewHolder(view) {
        val overflowButton = view.findViewById(ViewIdConstants.material_drawer_menu_overflow) as ImageButton
        val menuText = view.findViewById(ViewIdConstants.material_drawer_menu_button) as TextView
        val menuIcon = view.findViewById(ViewIdConstants.material_drawer_menu_icon) as ImageButton
        val badgeContainer = view.findViewById(ColorResources.material_drawer_badge_container) as View
        val badgeText = view.findViewById(ColorResources.material_drawer_badge) as TextView
    }
}
