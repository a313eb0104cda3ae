package vn.fenmelio.velsaren.chat.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.ClickDispatcher
import chat.adapter.GalleyFileAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.DataItem
import vn.fenmelio.velsaren.chat.model.Image
import vn.fenmelio.velsaren.chat.model.MediaFolder
import vn.fenmelio.velsaren.chat.model.Video

/**
 * The photos and videos of one gallery folder (EXTRA_FOLDER, its name: the items are read here from
 * the media store, as a folder of thousands would not fit in the intent); the tapped one is returned
 * in the "media" extra.
 */
class ChooseGalleryFileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_gallery_file)
        val name = intent.getStringExtra(EXTRA_FOLDER)
        if (name == null) {
            finish()
            return
        }
        val folder = MediaFolder(name, loadItems(name))
        val back = findViewById<TextView>(R.id.gallery_file_back)
        back.text = folder.name
        back.setOnClickListener(ClickDispatcher(9, this))
        val grid = findViewById<GridView>(R.id.gallery_file_grid)
        grid.adapter = GalleyFileAdapter(this, folder)
        grid.setOnItemClickListener { _, _, position, _ ->
            val result = Intent()
            result.putExtra("media", folder.listData[position] as DataItem)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    /** The folder's photos, then its videos, newest first, grouped as ChooseGalleryFolderActivity groups them. */
    private fun loadItems(name: String): ArrayList<DataItem> {
        val items = ArrayList<DataItem>()
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, name, items)
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, name, items)
        return items
    }

    private fun query(uri: Uri, video: Boolean, name: String, into: ArrayList<DataItem>) {
        val columns = if (video) {
            arrayOf(MediaStore.MediaColumns.DATA, COLUMN_FOLDER, MediaStore.Video.VideoColumns.DURATION)
        } else {
            arrayOf(MediaStore.MediaColumns.DATA, COLUMN_FOLDER)
        }
        try {
            contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    if ((cursor.getString(1) ?: "") != name) continue
                    into.add(if (video) Video(path, formatDuration(cursor.getLong(2))) else Image(path))
                }
            }
        } catch (e: SecurityException) {
            // Without storage permission the folder shows no items.
        }
    }

    private fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        const val EXTRA_FOLDER = "folder"
        private const val COLUMN_FOLDER = "bucket_display_name"
    }
}
