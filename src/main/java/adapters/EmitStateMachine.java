/*
 * Runs one of five actions chosen by mode on a single target. Mode 1 takes a KeyCacheTask, clears
 * its queued-write reference, and snapshots the key map under the task and holder locks when it is
 * marked. It then clears the mark and writes the snapshot to a key file after the locks are
 * released. The other modes cast the target and hand it to a static helper or a constructor.
 */
package adapters;

import serialization.MapSerializer;
import util.IoCloser;
import keycache.KeyCacheTask;
import keystore.KeyFileStore;
import keystore.KeyMapHolder;
import requests.KeyWriteRequest;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;

public final class EmitStateMachine implements Callable {
    public final Object target;
    public final int mode;

    public EmitStateMachine(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object call() throws Exception {
        switch (mode) {
            case 0:
                return Failable.l111I((FailableCallable) target);
            case 1:
                {
                    // Writes the key map to its file if it was marked as changed.
                    KeyCacheTask task = (KeyCacheTask) target;
                    AtomicReference reference = (AtomicReference) task.queuedWrite;
                    // The queued-write slot is reset before the mark is checked.
                    reference.set(null);
                    Map map;
                    // Locks are taken in the order task, then holder. The copy into a new HashMap
                    // lets serialization and file I/O run later without holding either lock.
                    synchronized (task) {
                        if (((AtomicMarkableReference) task.keyMap).isMarked()) {
                            KeyMapHolder holder = (KeyMapHolder) ((AtomicMarkableReference) task.keyMap).getReference();
                            synchronized (holder) {
                                map = Collections.unmodifiableMap(new HashMap<>(holder.entries));
                            }
                            AtomicMarkableReference markable = (AtomicMarkableReference) task.keyMap;
                            // The same holder stays in place and only the mark is cleared, so a
                            // repeat call with no new marking finds it unmarked and writes
                            // nothing.
                            markable.set((KeyMapHolder) markable.getReference(), false);
                        } else {
                            map = null;
                        }
                    }
                    if (map != null) {
                        KeyWriteRequest request = (KeyWriteRequest) task.owner;
                        KeyFileStore store = (KeyFileStore) request.store;
                        String fileKey = (String) request.fileKey;
                        File file;
                        // The internal flag only changes the second name passed to getFile;
                        // fileKey is the same in both cases.
                        if (task.internal) {
                            file = store.files.getFile(fileKey, "internal-keys");
                        } else {
                            file = store.files.getFile(fileKey, "keys");
                        }
                        BufferedWriter writer = null;
                        try {
                            // Serialization runs inside the try, so a failure here reaches the
                            // delete even though the file has not been opened yet.
                            String serialized = new MapSerializer(map).toString();
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                    KeyFileStore.CHARSET));
                            writer.write(serialized);
                            writer.flush();
                        } catch (Exception e) {
                            // Any exception deletes the file rather than leaving partial content,
                            // and it is swallowed, so the caller cannot tell a failed write from a
                            // successful one.
                            KeyFileStore.deleteFile(file);
                        } finally {
                            // The writer is still null if opening failed, which is why the close
                            // goes through closeQuietly.
                            IoCloser.closeQuietly(writer);
                        }
                    }
                    // Mode 1 returns null whether the map was written, skipped or deleted.
                    return null;
                }
            case 2:
                // Mode 2 passes the byte stream and a null second argument to a static helper.
                return com.airbnb.lottie.LLIIllL1I_2.I1I1((ByteArrayInputStream) target, null);
            case 3:
                return new com.airbnb.lottie.lIIL_2((com.airbnb.lottie.L1Lll1_2) target);
            default:
                return Functions.LLIIllL1I((Functions.FailableCallable) target);
        }
    }
}
