/*
 * One adapter class serves two unrelated lists, and the constructor that runs decides which. Mode
 * 0 shows a folder's media items as thumbnails, with a duration panel shown only for videos. Mode
 * 1 shows option rows that pair an icon from a typed array with the label string at the same
 * index. The constructors fix mode, context, data and items once, and every overridden method then
 * branches on mode. In both modes the row count is the size of items, so in mode 1 the icon array
 * needs at least as many entries as the label list.
 */
package chat.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import shared.ImageLoaderProvider
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.DataItem
import vn.fenmelio.velsaren.chat.model.Image
import vn.fenmelio.velsaren.chat.model.MediaFolder
import vn.fenmelio.velsaren.chat.model.Video

class GalleyFileAdapter : BaseAdapter {
    // 0: media files of a folder, 1: multimedia option list (icons + labels)
    val mode: Int
    val context: Context
    /**
     * Holds the folder in mode 0 and the TypedArray of icon resources in mode 1; only the mode 1
     * branch of getView reads it, casting it back to TypedArray.
     */
    val data: Any?
    val items: List<*>?

    constructor(context: Context, folder: MediaFolder) {
        mode = 0
        this.context = context
        data = folder
        items = folder.listData
    }

    constructor(context: Context, data: TypedArray, items: ArrayList<String>) {
        mode = 1
        this.context = context
        this.data = data
        this.items = items
    }

    override fun getCount(): Int {
        when (mode) {
            0 -> return items!!.size
            else -> return items!!.size
        }
    }

    /**
     * Mode 0 returns the media item at the position, and mode 1 returns null for every position.
     */
    override fun getItem(position: Int): Any? {
        when (mode) {
            0 -> return items!![position]
            else -> return null
        }
    }

    override fun getItemId(position: Int): Long {
        when (mode) {
            0 -> return position.toLong()
            else -> return position.toLong()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            0 -> {
                val holder: PreviewViews
                var view: View? = convertView
                // A new row is inflated only when nothing is recycled, and its holder is stored in
                // the tag so later calls can reuse the looked-up views.
                if (view == null) {
                    holder = PreviewViews()
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_galleryfile, parent, false)
                    holder.iconView = view.findViewById(R.id.iv_image)
                    holder.titleView = view.findViewById(R.id.tv_duration_grid)

                    holder.container = view.findViewById(R.id.info_video)
                    view.setTag(holder)
                } else holder = view.getTag() as PreviewViews
                // Each branch sets the duration panel's visibility explicitly, because a recycled
                // row may still show the state of its previous item.
                val itemMedia = items!![position] as DataItem
                if (itemMedia is Image) {
                    holder.container!!.visibility = View.GONE
                    ImageLoaderProvider.getLoader().displayImage(
                        "file://" + itemMedia.dataPath,
                        holder.iconView
                    )
                }
                if (itemMedia is Video) {
                    // Only videos show the duration panel, and its text comes from the item's
                    // duration.
                    holder.container!!.visibility = View.VISIBLE
                    ImageLoaderProvider.getLoader().displayImage(
                        "file://" + itemMedia.dataPath,
                        holder.iconView
                    )
                    try {
                        holder.titleView!!.setText(itemMedia.duration)
                    } catch (ex: Exception) {
                    }
                }
                return view
            }

            else -> {
                var mInflater: LayoutInflater?

                var view: View? = null
                val imageView: ImageView
                val textView: TextView
                mInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // This branch inflates a new row on every call with no parent and ignores
                // convertView, so no row views are reused in mode 1.
                view = mInflater.inflate(R.layout.milatro_multimedia_option_item, null)
                imageView = view.findViewById(R.id.imageItem)
                textView = view.findViewById(R.id.milatro_multimedia_text)

                // The icon comes from the TypedArray entry at the same index as the label, and
                // getResourceId yields -1 when that entry is not a resource reference.
                imageView.setImageResource((data as TypedArray).getResourceId(position, -1))

                // The label is read from items, which mode 1 holds as an ArrayList of strings.
                textView.setText((items as ArrayList<String>).get(position))


                return view
            }
        }
    }

}
