/*
 * Holds the content for each home screen section: the menu, ad banners, the main menu, health
 * product categories, promotions, spotlight products, health advice and outstanding services. The
 * constructor checks each of its eight arguments for null and stores it as passed. The getters
 * hand back those same references.
 */
package app.home;

import java.util.List;

import app.adapter2.HomeMenuItem;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.ItemOutStandingService;
import vn.fenmelio.velsaren.model.MenuItemNewHome;
import vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay;
import vn.fenmelio.velsaren.view.retail.model.Product;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class HomeScreenData {
    private final List<CarouselItem> adsBanners;
    private final List<ItemHealthAdviceDisplay> healthAdvice;
    private final List<HomeMenuItem> healthProductCategories;
    private final MenuItemNewHome menu;
    private final List<HomeMenuItem> mainMenu;
    private final List<HomeMenuItem> promotions;

    private final List<Product> spotlightProducts;

    private final List<ItemOutStandingService> outStandingServices;

    /**
     * Argument order differs from field order, and several parameter names differ from their
     * fields, for example spotlightProduct and spotlightProducts. Check positions carefully when
     * calling.
     */
    public HomeScreenData(MenuItemNewHome menus, List<CarouselItem> adsBanners, List<HomeMenuItem> mainMenu, List<HomeMenuItem> healthProductCategories, List<HomeMenuItem> promotions, List<Product> spotlightProduct, List<ItemHealthAdviceDisplay> healthAdviceDisplay, List<ItemOutStandingService> outStandingService) {
        // Each check passes the parameter's name, so the exception raised by a null argument says
        // which one it was, for example "adsBanners".
        Intrinsics.checkNotNullParameter(menus, "menus");
        Intrinsics.checkNotNullParameter(adsBanners, "adsBanners");
        Intrinsics.checkNotNullParameter(mainMenu, "mainMenu");
        Intrinsics.checkNotNullParameter(healthProductCategories, "healthProductCategories");
        Intrinsics.checkNotNullParameter(promotions, "promotions");
        Intrinsics.checkNotNullParameter(spotlightProduct, "spotlightProduct");
        Intrinsics.checkNotNullParameter(healthAdviceDisplay, "healthAdviceDisplay");
        Intrinsics.checkNotNullParameter(outStandingService, "outStandingService");
        this.menu = menus;
        // Lists are stored by reference with no copy. Later changes the caller makes to a list
        // show up through the matching getter.
        this.adsBanners = adsBanners;
        this.mainMenu = mainMenu;
        this.healthProductCategories = healthProductCategories;
        this.promotions = promotions;
        this.spotlightProducts = spotlightProduct;
        this.healthAdvice = healthAdviceDisplay;
        this.outStandingServices = outStandingService;
    }

    /**
     * Returns the stored list itself, so callers share it with every other reader of this object.
     */
    public final List<CarouselItem> getAdsBanners() {
        return this.adsBanners;
    }

    public final List<ItemHealthAdviceDisplay> getHealthAdvice() {
        return this.healthAdvice;
    }

    public final List<HomeMenuItem> getHealthProductCategories() {
        return this.healthProductCategories;
    }

    public final List<HomeMenuItem> getMainMenu() {
        return this.mainMenu;
    }

    public final MenuItemNewHome getMenu() {
        return this.menu;
    }

    public final List<ItemOutStandingService> getOutStandingServices() {
        return this.outStandingServices;
    }

    public final List<Product> getSpotlightProducts() {
        return this.spotlightProducts;
    }
}
