/*
 * Shows a vaccination schedule as a grid with a frozen header row and a frozen first column, built
 * from a TemplateVaccine. The constructor reads sizes and colors from styled attributes, inflates
 * the layout and gives each of the four scroll views a StickyTableHolder. setTemplateVaccine
 * rebuilds everything: header cells from the template's columns, row titles from each row's first
 * item into the sticky column table, and a grid of empty tagged cells in the main table. It then
 * places each remaining item into its cell by tag and appends a footer row to both tables. The
 * sticky table and the main table line up only while both get the same row count and row heights.
 */
package vn.fenmelio.velsaren.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import styles.StyleableAttrs;

import app.widget.chip.StickyTableHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Column;
import vn.fenmelio.velsaren.model.vaccine.Item;
import vn.fenmelio.velsaren.model.vaccine.Row;
import vn.fenmelio.velsaren.model.vaccine.TemplateVaccine;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;

public final class StickyTableView extends RelativeLayout {
    /**
     * The constructor overwrites these initial values with styled attributes. Every header cell,
     * grid cell and row title takes its size from columnWidth and rowHeight, which keeps the
     * header, sticky column and grid aligned.
     */
    public float columnWidth = 200.0F;
    public float rowHeight = 100.0F;
    public float tableNameWidth = 300.0F;
    public int headerColor = Color.BLUE;
    public int headerTextColor = Color.WHITE;
    /**
     * Loaded once per view. The sticky column reuses the two background drawables on every row
     * title row.
     */
    public final Drawable checkIcon;
    public final Drawable infoIcon;
    public final Drawable evenBackground;
    public final Drawable oddBackground;
    public final int textColor;
    public TableRow rowHeader;
    public TableLayout stickyColumnTable;
    public TableLayout mainTable;
    public MyHorizontalScrollView bodyScrollView;
    public MyHorizontalScrollView headerScrollView;
    public MyNestedScrollView stickyColumnScrollView;
    public MyNestedScrollView bodyNestedScrollView;
    public TextView tableNameView;
    public TemplateVaccine vaccineTemplate;
    /**
     * headerColumns holds the columns shown in the header, rowTitles the first item of each row,
     * and cellItems every other item. These raw lists are cleared and refilled on each
     * setTemplateVaccine call.
     */
    public final ArrayList headerColumns = new ArrayList<>();
    public final ArrayList rowTitles = new ArrayList<>();
    public final ArrayList cellItems = new ArrayList<>();
    public static final int ZERO_VALUE = 0;

    public StickyTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.checkIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_check_vaccine_orange);
        this.infoIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_vaccine_info);
        this.evenBackground = ContextCompat.getDrawable(this.getContext(), R.drawable.bg_cell_even);
        this.oddBackground = ContextCompat.getDrawable(this.getContext(), R.drawable.bg_cell_odd);
        this.textColor = ContextCompat.getColor(this.getContext(), R.color.text_normal);

        // getDimension returns pixels scaled for the display, while the fallback values are used
        // as raw pixels. All reads must happen before recycle, which hands the array back for
        // reuse.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.stickyTableView);
        this.columnWidth = typedArray.getDimension(4, 150.0F);
        this.rowHeight = typedArray.getDimension(3, 100.0F);
        this.tableNameWidth = typedArray.getDimension(5, 300.0F);
        this.headerColor = typedArray.getColor(0, ContextCompat.getColor(this.getContext(), vn.fenmelio.milatro.R.color.blue));
        this.headerTextColor = typedArray.getColor(1, ContextCompat.getColor(this.getContext(), vn.fenmelio.milatro.R.color.white));
        typedArray.recycle();
        // Inflating with attachToRoot true places the layout under this view. Each id looked up
        // below must exist in sticky_table_view, or the matching field is null and setListener
        // throws.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.sticky_table_view, this, true);
        this.rowHeader = (TableRow) view.findViewById(R.id.rowHeader);
        this.stickyColumnTable = (TableLayout) view.findViewById(R.id.stickyColumnTable);
        this.mainTable = (TableLayout) view.findViewById(R.id.mainTable);
        this.bodyScrollView = (MyHorizontalScrollView) view.findViewById(R.id.scrollB);
        this.headerScrollView = (MyHorizontalScrollView) view.findViewById(R.id.stickyHeader);
        this.stickyColumnScrollView = (MyNestedScrollView) view.findViewById(R.id.stickyColumn);
        this.bodyNestedScrollView = (MyNestedScrollView) view.findViewById(R.id.nestedB);
        this.tableNameView = (TextView) view.findViewById(R.id.tvTableName);
        // Headers and sticky column share one listener kind, body views the other, to keep scrolling in sync
        this.headerScrollView.setListener(new StickyTableHolder(this, 0));
        this.bodyScrollView.setListener(new StickyTableHolder(this, 1));
        this.stickyColumnScrollView.setListener(new StickyTableHolder(this, 0));
        this.bodyNestedScrollView.setListener(new StickyTableHolder(this, 1));
    }

    /**
     * A null title, as passed when the template has no columns, shows empty text. The width comes
     * from tableNameWidth, not columnWidth.
     */
    public final void setTableName(String tableName) {
        this.tableNameView.setText(tableName);
        this.tableNameView.setBackgroundColor(this.headerColor);
        this.tableNameView.setWidth((int) this.tableNameWidth);
    }

    /**
     * Requires a non-null template, since getColumns is called on it before any null check, plus
     * at least two columns, a non-null row list, and at least one item in every row. Everything is
     * cleared first, so calling it again replaces the previous table.
     */
    public final void setTemplateVaccine(TemplateVaccine templateVaccine) {
        this.headerColumns.clear();
        this.rowTitles.clear();
        this.cellItems.clear();
        this.rowHeader.removeAllViews();
        this.stickyColumnTable.removeAllViews();
        this.mainTable.removeAllViews();
        this.vaccineTemplate = templateVaccine;
        List<Column> columns = templateVaccine.getColumns();
        // firstOrNull returns null for an empty list instead of failing, but the header step below
        // still throws for fewer than two columns.
        Column firstColumn = columns != null ? (Column) CollectionsKt.firstOrNull(columns) : null;
        this.setTableName(firstColumn != null ? firstColumn.getTitleDisplay() : null);

        // The first column names the table and the last one is left out of the header
        List<Column> templateColumns = this.vaccineTemplate != null ? this.vaccineTemplate.getColumns() : null;
        List<Column> visibleColumns = null;
        if (templateColumns != null) {
            List<Column> currentColumns = this.vaccineTemplate != null ? this.vaccineTemplate.getColumns() : null;
            Integer lastIndex = currentColumns != null ? currentColumns.size() - 1 : null;
            // Drops the first and last columns. With five columns, subList(1, 4) keeps positions 1
            // to 3. With two columns the header is empty, and with one, subList(1, 0) throws.
            visibleColumns = templateColumns.subList(1, Objects.requireNonNull(lastIndex));
        }
        // Throws NullPointerException when the template has no column list.
        this.headerColumns.addAll(Objects.requireNonNull(visibleColumns));
        this.rowHeader.setBackgroundColor(this.headerColor);
        // -1 is MATCH_PARENT, so the header row spans the full width at one row height.
        this.rowHeader.setLayoutParams(new TableRow.LayoutParams(-1, (int) this.rowHeight));

        for (Object headerColumn : this.headerColumns) {
            Column column = (Column) headerColumn;
            TextView headerView = new TextView(this.getContext());
            headerView.setText(column.getTitleDisplay());
            // Unit 2 is sp. Gravity 17 centers the text both ways.
            headerView.setTextSize(2, 12.0F);
            headerView.setGravity(17);
            headerView.setMaxLines(2);
            headerView.setEllipsize(TextUtils.TruncateAt.END);
            // Each header cell gets the same fixed width as a grid cell, so it sits over its
            // column.
            headerView.setLayoutParams(new TableRow.LayoutParams((int) this.columnWidth, (int) this.rowHeight));
            headerView.setTextColor(this.headerTextColor);
            this.rowHeader.addView(headerView);
        }

        if (this.vaccineTemplate != null) {
            List<Row> templateRows = this.vaccineTemplate.getRows();
            if (templateRows != null) {
                for (Row row : templateRows) {
                    List<Item> items = row.getItems();
                    // first throws NoSuchElementException for a row with an empty item list, and a
                    // null item list fails at requireNonNull.
                    Item firstItem = items != null ? (Item) CollectionsKt.first(items) : null;
                    this.rowTitles.add(Objects.requireNonNull(firstItem));
                }
            }
        }

        List<Row> rows = this.vaccineTemplate != null ? this.vaccineTemplate.getRows() : null;
        // The row list is required here, although the title loop above let it be null.
        for (Row rowVaccine : Objects.requireNonNull(rows)) {
            int itemCount = Objects.requireNonNull(rowVaccine.getItems()).size();
            // Starts at 1 because item 0 is already the row title.
            for (int itemIndex = 1; itemIndex < itemCount; ++itemIndex) {
                Item item = rowVaccine.getItems().get(itemIndex);
                // Template row and column ids start at one but grid tags start at zero, so both
                // are shifted down; the column id only where the tag is built below, so the
                // template's own column ids stay as they are. Row index 1 with column id 3 becomes
                // tag "0_2", the third header cell. Template column c always lands under header
                // cell c-1 because column 0 is not in the header.
                Integer rowIndex = Objects.requireNonNull(rowVaccine.getRowIndex());
                // Sets the row id from rowIndex each time rather than adjusting the stored value,
                // so rebuilding from the same template gives the same ids.
                item.setRowId(rowIndex - 1);
                this.cellItems.add(item);
            }
        }

        // Counts rows so the stripe parity matches rowIndex in the grid loop below, and a title
        // row and its cells share a background.
        int rowPosition = 0;
        for (Object rowTitleObject : this.rowTitles) {
            Item rowTitle = (Item) rowTitleObject;
            TextView titleView = new TextView(this.getContext());
            // -2 is WRAP_CONTENT. Gravity 16 centers the text vertically.
            titleView.setLayoutParams(new TableRow.LayoutParams(-2, (int) this.rowHeight));
            titleView.setGravity(16);
            titleView.setTextColor(this.textColor);
            titleView.setText(rowTitle.getTitleDisplay());
            titleView.setTextSize(2, 12.0F);
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(10, 0, 0, 10);
            TableRow titleRow = new TableRow(this.getContext());
            titleRow.setLayoutParams(new TableRow.LayoutParams(-1, (int) this.rowHeight));
            // Positions 0, 2, 4 use the even background and 1, 3, 5 the odd one.
            titleRow.setBackground(rowPosition % 2 == 0 ? this.evenBackground : this.oddBackground);
            titleRow.addView(titleView);
            this.stickyColumnTable.addView(titleRow);
            ++rowPosition;
        }

        // The grid is row titles by header columns. For example, 3 rows and 3 header columns give
        // 9 cells tagged 0_0 through 2_2.
        int rowCount = this.rowTitles.size();
        int columnCount = this.headerColumns.size();

        for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            TableRow tableRow = new TableRow(this.getContext());
            // Same parity rule as the sticky column, but passed as a resource id for each cell.
            int cellBackground = rowIndex % 2 == 0 ? R.drawable.bg_cell_even : R.drawable.bg_cell_odd;

            for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex) {
                LinearLayout cell = new LinearLayout(this.getContext());
                // Tagged "row_column" so each item can find its cell
                cell.setTag(rowIndex + "_" + columnIndex);
                cell.setBackgroundResource(cellBackground);
                cell.setGravity(17);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setLayoutParams(new TableRow.LayoutParams((int) this.columnWidth, (int) this.rowHeight));
                tableRow.addView(cell);
            }

            this.mainTable.addView(tableRow);
        }

        // Runs only after every grid cell exists, since the lookup below finds cells by tag.
        for (Object cellObject : this.cellItems) {
            Item cellItem = (Item) cellObject;
            // findViewWithTag searches this view's whole tree and returns null when no cell
            // matches. That happens, for example, for a row index above the row count or a column
            // id outside 1 to the header count. The view built for such an item is then never
            // added.
            LinearLayout cell = (LinearLayout) this.findViewWithTag(cellItem.getRowId() + "_" + (cellItem.getColumnId() - 1));
            // Boolean.TRUE.equals treats null as false. Vaccinated wins over a shown schedule, and
            // an item with neither gets the info icon.
            if (Boolean.TRUE.equals(cellItem.getHasVaccinated())) {
                TextView dateView = new TextView(this.getContext());
                // The check icon sits in the top slot, above the date text.
                dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, this.checkIcon, null, null);
                dateView.setTextColor(this.textColor);
                String dateText = "";
                String dateVaccinated = cellItem.getDateVaccinated();
                // A yyyy-MM-dd value is parsed and shown as dd/MM/yyyy. An empty value, or one
                // that fails to parse, leaves the text empty, but the check icon still shows.
                if (dateVaccinated != null && dateVaccinated.length() != 0) {
                    try {
                        dateText = DateFormat.format("dd/MM/yyyy",
                                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateVaccinated))
                                .toString();
                    } catch (Exception ignored) {
                    }
                }

                dateView.setText(dateText);
                dateView.setTextSize(2, 10.0F);
                dateView.setGravity(17);
                if (cell != null) {
                    cell.addView(dateView);
                }
            } else if (Boolean.TRUE.equals(cellItem.isShowSchedule())) {
                TextView scheduleView = new TextView(this.getContext());
                scheduleView.setBackgroundResource(R.drawable.bg_circle);
                scheduleView.setTextSize(2, 10.0F);
                scheduleView.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
                scheduleView.setTextSize(2, 14.0F);
                scheduleView.setTextColor(Color.WHITE);
                scheduleView.setGravity(17);
                scheduleView.setText(cellItem.getScheduleText());
                if (cell != null) {
                    cell.addView(scheduleView);
                }
            } else {
                ImageView infoView = new ImageView(this.getContext());
                // Tagging the icon with its item keeps the item reachable from the view passed to
                // ClickDispatcher.
                infoView.setTag(cellItem);
                infoView.setOnClickListener(new ClickDispatcher(19, this, infoView));
                infoView.setImageDrawable(this.infoIcon);
                if (cell != null) {
                    cell.addView(infoView);
                }
            }
        }

        // Blank footer row at double height
        TextView footerView = new TextView(this.getContext());
        // The cast applies before the multiply, so the height is int(rowHeight) times 2. A
        // rowHeight of 100.6 gives 200.
        footerView.setLayoutParams(new TableRow.LayoutParams(-2, (int) this.rowHeight * 2));
        footerView.setGravity(16);
        footerView.setTextColor(this.textColor);
        footerView.setText("");
        footerView.setTextSize(2, 12.0F);
        footerView.setMaxLines(2);
        footerView.setEllipsize(TextUtils.TruncateAt.END);
        footerView.setTypeface(Typeface.DEFAULT_BOLD);
        footerView.setPadding(10, 0, 0, 10);
        TableRow footerRow = new TableRow(this.getContext());
        footerRow.setLayoutParams(new TableRow.LayoutParams(-1, (int) this.rowHeight * 2));
        footerRow.setBackgroundResource(R.color.dialog_bg);
        footerRow.addView(footerView);
        // A footer row goes into each table, so both keep the same row count and heights and stay
        // aligned when scrolled to the end.
        this.stickyColumnTable.addView(footerRow);
        TableRow footerCells = new TableRow(this.getContext());
        int footerCount = this.headerColumns.size();

        // One footer cell per header column, each one column wide, so the footer spans the grid's
        // full width.
        for (int columnIndex = 0; columnIndex < footerCount; ++columnIndex) {
            LinearLayout footerCell = new LinearLayout(this.getContext());
            footerCell.setBackgroundResource(R.color.dialog_bg);
            footerCell.setGravity(17);
            footerCell.setOrientation(LinearLayout.VERTICAL);
            footerCell.setLayoutParams(new TableRow.LayoutParams((int) this.columnWidth, (int) this.rowHeight * 2));
            footerCells.addView(footerCell);
        }

        this.mainTable.addView(footerCells);
    }
}
