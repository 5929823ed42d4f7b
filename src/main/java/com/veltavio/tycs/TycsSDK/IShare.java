/*
 * Contract for share plugins: each one receives a ShareParams through share.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * Share plugin: TycsShare loads these for type 4.
 */
public interface IShare extends IPlugin {
    void share(ShareParams params);
}
