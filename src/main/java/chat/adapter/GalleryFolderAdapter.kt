/*
 * Binds a list of media folders to list or grid rows, each showing the folder name, its item count
 * and a thumbnail of its first item. getView reuses recycled rows through a holder kept in the
 * view's tag, so inflation and view lookups run only once per row view. getCount, getItem and
 * getItemId expose the backing list by position, with the position used as the id.
 */
package chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import shared.ImageLoaderProvider
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.MediaFolder

class GalleryFolderAdapter(val context: Context, val data: ArrayList<MediaFolder>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewRefs
        var myConvertView = convertView
        if (myConvertView == null) {
            holder = ViewRefs()
            myConvertView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_galleryfolder, parent, false)
            holder.nameView = myConvertView.findViewById(R.id.tv_folder_name)
            holder.timeView = myConvertView.findViewById(R.id.tv_folder_size)
            holder.avatarView = myConvertView.findViewById(R.id.iv_imageFolder)
            // Keeping the holder on the row lets a recycled convertView skip the findViewById
            // lookups.
            myConvertView.setTag(holder)
        } else holder = myConvertView.getTag() as ViewRefs
        holder.nameView!!.setText(data.get(position).name)
        // Prepending an empty string turns the count into text, so a folder with 12 items shows
        // "12" instead of the Int being taken as a string resource id.
        holder.timeView!!.setText("" + data.get(position).listData!!.size)
        ImageLoaderProvider.getLoader()
            .displayImage(
                "file://" + data.get(position).listData!!.get(0).dataPath,
                holder.avatarView
            )
        return myConvertView
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
