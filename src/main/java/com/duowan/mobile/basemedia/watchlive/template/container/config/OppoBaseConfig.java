package com.duowan.mobile.basemedia.watchlive.template.container.config;

/**
 * The base config of the audience template: the key under which ComponentsFactoryIpml_oppo lists its components.
 */
public class OppoBaseConfig {
}
