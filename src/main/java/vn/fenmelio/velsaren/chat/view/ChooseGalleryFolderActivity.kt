/*
 * Lists the device's photo and video folders and relays a pick from ChooseGalleryFileActivity back
 * to this screen's caller. loadFolders queries the media store for images, then videos, grouping
 * file paths by folder name. ChooseGalleryFileActivity calls it again to rebuild the chosen folder
 * from its name. A tap passes on only the folder name, and the result arriving in onActivityResult
 * is forwarded as is.
 */
package vn.fenmelio.velsaren.chat.view

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import unnamed.ClickDispatcher
import chat.adapter.GalleryFolderAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.DataItem
import vn.fenmelio.velsaren.chat.model.Image
import vn.fenmelio.velsaren.chat.model.MediaFolder
import vn.fenmelio.velsaren.chat.model.Video

/**
 * Gallery picker of the chat (request 6 of ConversationActivity): lists the device's folders of
 * photos and videos; a tapped folder opens ChooseGalleryFileActivity, and the item picked there
 * is handed back unchanged in the "media" extra.
 */
class ChooseGalleryFolderActivity : AppCompatActivity() {
    /**
     * Filled once in onCreate. The adapter and the click handler share this list, so a tapped
     * position indexes the same folder that was shown.
     */
    private val folders = ArrayList<MediaFolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_gallery_folder)
        findViewById<View>(R.id.gallery_folder_back).setOnClickListener(ClickDispatcher(10, this))
        folders.addAll(loadFolders(contentResolver))
        val list = findViewById<ListView>(R.id.gallery_folder_list)
        list.adapter = GalleryFolderAdapter(this, folders)
        list.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent(this, ChooseGalleryFileActivity::class.java)
            intent.putExtra(ChooseGalleryFileActivity.EXTRA_FOLDER, folders[position].name)
            startActivityForResult(intent, REQUEST_FILE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a null result leaves this screen open, so another folder can be
        // chosen.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        private const val REQUEST_FILE = 1
        private const val COLUMN_FOLDER = "bucket_display_name"

        /** Photos and videos, newest first, grouped by the folder they are in; empty without permission. */
        fun loadFolders(resolver: ContentResolver): List<MediaFolder> {
            // The map keeps insertion order. Folders appear in the order of their newest image,
            // with video-only folders after them. Inside a folder, images come before videos, each
            // group newest first.
            val byFolder = LinkedHashMap<String, ArrayList<DataItem>>()
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, byFolder)
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, byFolder)
            return byFolder.map { MediaFolder(it.key, it.value) }
        }

        private fun query(resolver: ContentResolver, uri: Uri, video: Boolean, into: MutableMap<String, ArrayList<DataItem>>) {
            val columns = if (video) {
                arrayOf(MediaStore.MediaColumns.DATA, COLUMN_FOLDER, MediaStore.Video.VideoColumns.DURATION)
            } else {
                arrayOf(MediaStore.MediaColumns.DATA, COLUMN_FOLDER)
            }
            // Each query catches its own SecurityException, so a failing video query still keeps
            // the images already collected.
            try {
                resolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows without a file path are skipped.
                        val path = cursor.getString(0) ?: continue
                        val folder = cursor.getString(1) ?: ""
                        val item = if (video) Video(path, formatDuration(cursor.getLong(2))) else Image(path)
                        // Rows with no folder name all gather under one shared key.
                        into.getOrPut(folder) { ArrayList() }.add(item)
                    }
                }
            } catch (e: SecurityException) {
                // Without storage permission the gallery shows no folders.
            }
        }

        private fun formatDuration(millis: Long): String {
            val seconds = millis / 1000
            // Minutes are not wrapped into hours. For example, 125000 ms is 125 s and shows as
            // 02:05, while 3725000 ms shows as 62:05.
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
