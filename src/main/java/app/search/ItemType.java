/*
 * The ordinal doubles as the RecyclerView view type in ChatActionHandler, so adding or reordering
 * constants changes those numbers. getGroupCode returns the code the constant was built with.
 */
package app.search;

/**
 * Kind of a search result row. The kinds that stand for a result group carry the group code the
 * server gives that group (AppSearchFunctionGroup.itemList); the layout rows carry "".
 */
public enum ItemType {
   Title(""),
   More(""),
   Divider(""),
   DividerWithGap(""),
   Separator(""),
   Service("VelsaRenService"),
   Doctor("Collaborator"),
   MkProduct("MKProduct"),
   Facility("Clinic"),
   HomeCare("Service"),
   MedicalProduct("Product");

   private final String groupCode;

   ItemType(String groupCode) {
      this.groupCode = groupCode;
   }

   public final String getGroupCode() {
      return this.groupCode;
   }
}
