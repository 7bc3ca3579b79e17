/*
 * Function0 whose invoke builds a value chosen by factoryId. Id 0 gives a
 * kotlinx.serialization.IlII1_2 built from Endpoint's class, five subclass classes and their
 * serializers. Id 1 gives a new OpCodeSerializer. Ids 2 and 3 return Unit. Id 4 gives a fresh
 * AppOpenAdHolder with empty text, and any other id gives a TimeoutConfig with timeout -1. Each
 * call builds a new object, except in the Unit cases.
 */
package app.serializers;

import app.ads.open.AppOpenAdHolder;
import app.ads.open.TimeoutConfig;

import com.my.kizzy.gateway.entities.op.OpCode;
import com.my.kizzy.gateway.entities.op.OpCodeSerializer;
import com.torsanix.innertube.models.BrowseEndpoint;
import com.torsanix.innertube.models.BrowseEndpointSerializer;
import com.torsanix.innertube.models.Endpoint;
import com.torsanix.innertube.models.QueueAddEndpointSerializer;
import com.torsanix.innertube.models.QueueAddEndpoint;
import com.torsanix.innertube.models.SearchEndpoint;
import com.torsanix.innertube.models.ShareEntityEndpoint;
import com.torsanix.innertube.models.WatchEndpoint;
import com.torsanix.innertube.models.WatchEndpointSerializer;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LazySerializerFactory implements Function0 {
    public final int factoryId;

    public LazySerializerFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 4, negative ones included, falls to the TimeoutConfig branch.
        switch (this.factoryId) {
            case 0:
                Endpoint.Companion companion = Endpoint.Companion;
                // The subclass array and the serializer array list the five endpoint types in the
                // same order, so an edit to one must keep them aligned.
                return new kotlinx.serialization.IlII1_2(Reflection.getOrCreateKotlinClass(Endpoint.class), new KClass[]{Reflection.getOrCreateKotlinClass(BrowseEndpoint.class), Reflection.getOrCreateKotlinClass(QueueAddEndpoint.class), Reflection.getOrCreateKotlinClass(SearchEndpoint.class), Reflection.getOrCreateKotlinClass(ShareEntityEndpoint.class), Reflection.getOrCreateKotlinClass(WatchEndpoint.class)}, new kotlinx.serialization.ILllll1_2[]{BrowseEndpointSerializer.INSTANCE, QueueAddEndpointSerializer.INSTANCE, SearchEndpointSerializer.INSTANCE, ShareEntityEndpointSerializer.INSTANCE, WatchEndpointSerializer.INSTANCE}, new Annotation[0]);
            case 1:
                OpCode.Companion companion2 = OpCode.Companion;
                return new OpCodeSerializer();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                AppOpenAdHolder holder = new AppOpenAdHolder();
                // Text starts as an empty string rather than null.
                holder.text = "";
                return holder;
            default:
                TimeoutConfig config = new TimeoutConfig();
                config.timeoutMillis = -1L;
                return config;
        }
    }
}
