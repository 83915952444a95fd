package app.minezo;

import com.dorvodor.photographertools.common.StringResourceIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each preset covers a zoom range, and the ranges overlap: Overview 7 to 13 and Detailed 12 to 18
 * share 12 and 13, and Hires starts at 15.
 */
public enum OfflineMapQuality
{
    Overview(7, 13, 100, 256, StringResourceIds.text_offline_map_overview, StringResourceIds.text_offline_map_description_overview),
    Detailed(12, 18, 100, 8, StringResourceIds.text_offline_map_detailed, StringResourceIds.text_offline_map_description_detailed),
    /**
     * Scale falls from 256 to 8 to 1 as the zoom range rises; quality is 100 in every preset.
     */
    Hires(15, 21, 100, 1, StringResourceIds.text_offline_map_hires, StringResourceIds.text_offline_map_description_hires);
    private int minZoom;
    private int maxZoom;
    private int quality;
    private int scale;
    private int title;
    private int description;

    public final int getDescription() {
        return description;
    }

    public final int getQuality() {
        return quality;
    }

    public final int getScale() {
        return scale;
    }

    public final int getMaxZoom() {
        return maxZoom;
    }

    public final int getMinZoom() {
        return minZoom;
    }

    /**
     * title and description hold string resource ids, not text.
     */
    OfflineMapQuality(int minZoom, int maxZoom, int quality, int scale, int title, int description) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.quality = quality;
        this.scale = scale;
        this.title = title;
        this.description = description;
    }
    private static final EnumEntries<OfflineMapQuality> entries = EnumEntriesKt.enumEntries(OfflineMapQuality.values());

}
