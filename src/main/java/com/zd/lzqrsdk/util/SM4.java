package com.zd.lzqrsdk.util;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.PrimitiveArrayUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * 国密SM4加密实现
 */

class SM4 extends SymmetricCrypto{
	/**
	 * A thin wrapper over hutool's SymmetricCrypto. Every constructor except the first two chains
	 * down to the last one.
	 */
	public static final String ALGORITHM_NAME = "SM4";
	/**
	 * Fixed so the serialized form does not depend on a compiler-generated ID.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * 构造
	 */
	public SM4() {
		// The algorithm name carries no mode or padding, so the provider's defaults for "SM4"
		// apply.
		super(ALGORITHM_NAME);
	}

	/**
	 * 构造
	 *
	 * @param key 密钥
	 */
	public SM4(byte[] key) {
		super(ALGORITHM_NAME, key);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式
	 * @param padding {@link Padding}
	 */
	public SM4(Mode mode, Padding padding) {
		this(mode.name(), padding.name());
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode}
	 * @param padding {@link Padding}
	 * @param key 密钥
	 */
	public SM4(Mode mode, Padding padding, byte[] key) {
		this(mode, padding, key, null);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode}
	 * @param padding {@link Padding}
	 * @param key 密钥
	 * @param iv IV向量
	 */
	public SM4(Mode mode, Padding padding, byte[] key, byte[] iv) {
		this(mode.name(), padding.name(), key, iv);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode}
	 * @param padding {@link Padding}
	 * @param key 密钥
	 */
	public SM4(Mode mode, Padding padding, SecretKey key) {
		this(mode, padding, key, (IvParameterSpec) null);
	}

	/**
	 * 通过SM4模式、补码方式，密钥，偏移向量构造
	 *
	 * @param mode 模式 {@link Mode}
	 * @param padding {@link Padding}
	 * @param key 密钥
	 * @param iv 偏移向量
	 */
	public SM4(Mode mode, Padding padding, SecretKey key, byte[] iv) {
		// A null or empty iv passes no IvParameterSpec.
		this(mode, padding, key, PrimitiveArrayUtil.isEmpty(iv) ? null : new IvParameterSpec(iv));
	}

	/**
	 * 通过SM4模式、补码方式，密钥，偏移向量构造
	 *
	 * @param mode 模式 {@link Mode}
	 * @param padding {@link Padding}
	 * @param key 密钥
	 * @param iv {@link IvParameterSpec} 偏移向量
	 */
	public SM4(Mode mode, Padding padding, SecretKey key, IvParameterSpec iv) {
		this(mode.name(), padding.name(), key, iv);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式
	 * @param padding {@link Padding}
	 */
	public SM4(String mode, String padding) {
		this(mode, padding, (byte[]) null);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode#name()}
	 * @param padding {@link Padding#name()}
	 * @param key 密钥
	 */
	public SM4(String mode, String padding, byte[] key) {
		this(mode, padding, key, null);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode#name()}
	 * @param padding {@link Padding#name()}
	 * @param key 密钥
	 * @param iv IV向量
	 */
	public SM4(String mode, String padding, byte[] key, byte[] iv) {
		// Turns the raw key bytes into a SecretKey for "SM4" before chaining. An empty iv again
		// means none.
		this(mode, padding, SecureUtil.generateKey(ALGORITHM_NAME, key), PrimitiveArrayUtil.isEmpty(iv) ? null : new IvParameterSpec(iv));
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode#name()}
	 * @param padding {@link Padding#name()}
	 * @param key 密钥
	 */
	public SM4(String mode, String padding, SecretKey key) {
		this(mode, padding, key, null);
	}

	/**
	 * 构造
	 *
	 * @param mode 模式 {@link Mode#name()}
	 * @param padding {@link Padding#name()}
	 * @param key 密钥
	 * @param iv {@link IvParameterSpec} 偏移向量
	 */
	public SM4(String mode, String padding, SecretKey key, IvParameterSpec iv) {
		// Builds the transformation "SM4/mode/padding", so CBC with PKCS5Padding gives
		// "SM4/CBC/PKCS5Padding".
		super(CharSequenceUtil.format("{}/{}/{}", ALGORITHM_NAME, mode, padding), key, iv);
	}

}
