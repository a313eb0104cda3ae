/*
 * An EndpointHolder with an ApiService and a raw items list, initially null.
 */
package collection;

import api2.ApiService;

import app.network.EndpointHolder;

import java.util.List;

public final class ItemGroup extends EndpointHolder {

    public List items;

    public ItemGroup(ApiService apiService) {
        super(apiService);
    }

}
