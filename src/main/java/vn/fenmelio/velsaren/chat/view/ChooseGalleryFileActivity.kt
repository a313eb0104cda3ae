package vn.fenmelio.velsaren.chat.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.ClickDispatcher
import chat.adapter.GalleyFileAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.DataItem
import vn.fenmelio.velsaren.chat.model.MediaFolder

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
        val folder = ChooseGalleryFolderActivity.loadFolders(contentResolver).firstOrNull { it.name == name } ?: MediaFolder(name, ArrayList())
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

    companion object {
        const val EXTRA_FOLDER = "folder"
    }
}
