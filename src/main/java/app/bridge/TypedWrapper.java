package app.bridge;

import accessibility.ViewCommand;

import actionbar.ToolbarBar;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.v3_2;
import androidx.appcompat.widget.z0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import announcements.Announcement;
import announcements.ValuePair;

import base.Element;

import buffers.BufferPool;

import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzakn;
import com.google.android.gms.internal.ads.zzcig;
import com.google.android.gms.internal.ads.zzfru;
import com.google.android.gms.internal.ads.zzftu;

import common.Fallback;

import coordinator.ChildLayoutParams;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import engine.OwnerState;

import fetchers.AssetFetcher;
import fetchers.StreamUriFetcher;
import fetchers.UriFetcher;

import handlers.HandlerFactory;

import holders.PairHolder;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import input.InputContentApi25;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.WeakHashMap;

import listing.AnnouncementReader;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.DelegatingLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.UriFetcherFactory;

import pager.PagerController;

import pools.InstanceFactory;

import requests.RequestFragment;
import requests.RequestTreeNode;

import util.ObjectUtils;
import util.Source;

import viewsupport.ContentInfoHandle;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.InsetsWrapper;
import viewsupport.LegacyInsetsController;
import viewsupport.ModernInsetsController;
import viewsupport.ViewFlags;
import viewsupport.ViewSupport;

// Shared adapter; which interface is meaningful depends on the type code and the wrapped value.
public class TypedWrapper implements v3_2, z0_2, InsetsListener, AnnouncementReader, ContentInfoHandle, ViewCommand, InstanceFactory, LoaderFactory, AssetFetcherFactory, FileEncoder, UriFetcherFactory, ByteReader, RequestTreeNode, zzaki, zabz, m1_2, zzftu {
    public final int type;
    public Object value;

    public TypedWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public TypedWrapper() {
        this.type = 21;
        this.value = new OwnerState(this);
    }

    public TypedWrapper(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        if (type != 12) {
            if (type != 14) {
                this.value = new HashMap();
                return;
            }
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerFactory.createAsync(mainLooper);
            } else {
                try {
                    handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.value = handler;
            return;
        }
        this.value = new HashMap();
    }

    public TypedWrapper(View view) {
        this.type = 8;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            this.value = new ModernInsetsController(view);
        } else if (sdk >= 20) {
            this.value = new LegacyInsetsController(view);
        } else {
            this.value = new Fallback(4);
        }
    }

    public TypedWrapper(WindowInsetsController controller) {
        this.type = 8;
        this.value = new ModernInsetsController(controller);
    }

    public TypedWrapper(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 9;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new InputContentApi25(uri, description, linkUri);
        } else {
            this.value = new androidx.activity.result.d_2(uri, description, linkUri, 6, 0);
        }
    }

    public TypedWrapper(ContentInfo contentInfo) {
        this.type = 7;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TypedWrapper(ByteBuffer byteBuffer) {
        this.type = 28;
        this.value = byteBuffer.slice();
    }

    public TypedWrapper(Object obj) {
        this.type = 15;
    }

    public TypedWrapper(zzfru verifier) {
        this.type = 29;
        this.value = verifier;
    }

    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(44);
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String meta = dataUrl.substring(0, commaIndex);
        if (!meta.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] decoded = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(decoded);
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void b(int i) {
    }

    @Override
    public final long c() {
        return ((ByteBuffer) this.value).capacity();
    }

    @Override
    public final void d(MessageDigest[] digests, long offset, int size) {
        ByteBuffer slice;
        synchronized (((ByteBuffer) this.value)) {
            ByteBuffer byteBuffer = (ByteBuffer) this.value;
            int start = (int) offset;
            ((Buffer) byteBuffer).position(start);
            ((Buffer) ((ByteBuffer) this.value)).limit(start + size);
            slice = ((ByteBuffer) this.value).slice();
        }
        for (MessageDigest messageDigest : digests) {
            ((Buffer) slice).position(0);
            messageDigest.update(slice);
        }
    }

    @Override
    public final long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) this.value).skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                if (((InputStream) this.value).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return count - remaining;
    }

    @Override
    public final Object createPair() {
        ValuePair pair = (ValuePair) this.value;
        return new PairHolder((Element) pair.first, (Source) pair.second);
    }

    @Override
    public final short readByte() throws IOException {
        int b = ((InputStream) this.value).read();
        if (b == -1) {
            throw new EndOfStreamException();
        }
        return (short) b;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        return (readByte() << 8) | readByte();
    }

    @Override
    public final void i(zzakn error) {
        ((zzcig) this.value).c(error);
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final boolean advancePage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerController controller = (PagerController) this.value;
        int i = pager.getCurrentItem() + 1;
        ViewPager2 viewPager2 = controller.viewPager;
        if (viewPager2.K) {
            viewPager2.c(i);
        }
        return true;
    }

    @Override
    public final UriFetcher createDataSource(Uri uri) {
        return new StreamUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public final int getIndex(Object announcement) {
        return ((Announcement) announcement).index;
    }

    @Override
    public final AssetFetcher createFromAsset(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 1);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ((ToolbarBar) this.value).windowCallback.onMenuItemSelected(0, menuItem);
    }

    @Override
    public final boolean isVisible(Object announcement) {
        return ((Announcement) announcement).visible;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public final boolean writeStream(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((BufferPool) this.value).get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) this.value).put(buffer);
        }
    }

    @Override
    public void s(int i) {
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 25:
                return super.toString() + "{fragment=" + ((RequestFragment)this.value) + "}";
            default: break;
        }

        return super.toString();
    }

    @Override
    public final InsetsWrapper onApplyWindowInsets(View child, InsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        InsetsWrapper current = coordinatorLayout.G;
        if (!ObjectUtils.equal(current, insets)) {
            coordinatorLayout.G = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.H = hasTopInset;
            coordinatorLayout.setWillNotDraw((hasTopInset || coordinatorLayout.getBackground() != null) ? false : true);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                // Scans children until one with a behavior fits system windows and the insets are consumed.
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap registry = ViewSupport.registry;
                    if (ViewFlags.fitsSystemWindows(childAt) && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final Loader createDispatcher(MultiLoaderFactory factory) {
        switch (this.type) {
            case 19:
                return new AssetLoader((AssetManager) this.value, this);
            default: break;
        }
        return new DelegatingLoader(this);
    }

    public final int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        while (total < length && (read = ((InputStream) this.value).read(buffer, total, length - total)) != -1) {
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    public final boolean verifyFile(File file) {
        try {
            return ((zzfru) this.value).a(file);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
