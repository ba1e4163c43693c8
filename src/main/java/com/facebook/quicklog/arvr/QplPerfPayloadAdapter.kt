package com.facebook.quicklog.arvr

import android.os.BaseBundle
import android.os.PersistableBundle

import com.facebook.quicklog.QplEventTransformer
import com.lorletix.os.AnalyticsEvent

import java.util.AbstractCollection
import java.util.AbstractList

/**
 * used for V72+
 */
class QplPerfPayloadAdapter(private val event: AnalyticsEvent) : QplEventTransformer.Adapter {

  /**
   * 创建子Map对象
   * @param dest 父容器对象（类型为List<Bundle>）
   * @return 新创建的子容器对象（Bundle）
   */
  override fun addMap(dest: Any): Any {
    // A PersistableBundle parent can only hold nested PersistableBundles, not plain Bundles, so
    // every nested map uses this type.
    val subBundle = PersistableBundle()
    @Suppress("UNCHECKED_CAST")
    (dest as AbstractCollection<PersistableBundle>).add(subBundle)
    return subBundle
  }

  /**
   * 结束处理Map数组，将数组添加到父容器
   * @param parent 父容器对象（类型为Bundle）
   * @param array 子容器对象（类型为List<Bundle>）
   * @param key 在父容器中存储的键名
   */
  override fun endArrayOfMaps(parent: Any, array: Any, key: String) {
    // Unlike the scalar puts, which accept any BaseBundle, this needs a PersistableBundle parent
    // or the cast throws.
    parent as PersistableBundle

    // 将参数转换为List<Bundle>
    @Suppress("UNCHECKED_CAST")
    val bundleList = array as AbstractList<PersistableBundle>

    // 创建Bundle来存储列表元素
    val arrayBundle = PersistableBundle()

    // 将每个Bundle以索引为键存入Bundle
    for (i in bundleList.indices) {
      // PersistableBundle has no list type, so maps are keyed by position. Three maps give keys
      // "0", "1" and "2", and order survives only through these names.
      arrayBundle.putPersistableBundle(i.toString(), bundleList[i])
    }

    // 将Bundle添加到父容器
    parent.putPersistableBundle(key, arrayBundle)
  }

  /**
   * 获取事件的Map对象
   * @param event 分析事件对象
   * @return 事件的Bundle对象
   */
  override fun getEventMap(event: Any): Any {
    // The argument is ignored; the map always comes from the event given to the constructor, so
    // each instance serves that one event.
    return this.event.extras
  }

  /**
   * 添加布尔值到容器
   * @param value 要添加的布尔值
   * @param key 键名
   * @param dest 目标容器（类型为BaseBundle）
   */
  override fun putBool(value: Boolean, key: String, dest: Any) {
    dest as BaseBundle
    dest.putBoolean(key, value)
  }

  /**
   * 添加布尔值数组（字符串形式）到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的数组
   */
  override fun putBoolArray(dest: Any, key: String, value: Array<String>) {
    // Bool and double arrays stay string arrays, as in the JSON adapter.
    dest as BaseBundle
    dest.putStringArray(key, value)
  }

  /**
   * 添加双精度浮点数到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的双精度浮点数
   */
  override fun putDouble(dest: Any, key: String, value: Double) {
    dest as BaseBundle
    dest.putDouble(key, value)
  }

  /**
   * 添加双精度浮点数组（字符串形式）到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的数组
   */
  override fun putDoubleArray(dest: Any, key: String, value: Array<String>) {
    dest as BaseBundle
    dest.putStringArray(key, value)
  }

  /**
   * 添加整数到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的整数
   */
  override fun putInt(dest: Any, key: String, value: Int) {
    dest as BaseBundle
    dest.putInt(key, value)
  }

  /**
   * 添加整数数组到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的整数数组
   */
  override fun putIntArray(dest: Any, key: String, value: IntArray) {
    dest as BaseBundle
    dest.putIntArray(key, value)
  }

  /**
   * 添加长整数到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的长整数
   */
  override fun putLong(dest: Any, key: String, value: Long) {
    dest as BaseBundle
    dest.putLong(key, value)
  }

  /**
   * 添加长整数数组到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的长整数数组
   */
  override fun putLongArray(dest: Any, key: String, value: LongArray) {
    dest as BaseBundle
    dest.putLongArray(key, value)
  }

  /**
   * 添加字符串数组到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的字符串数组
   */
  override fun putLongArray(dest: Any, key: String, value: Array<String>) {
    // Despite the name, this overload stores the strings as a string array, not as longs.
    dest as BaseBundle
    dest.putStringArray(key, value)
  }

  /**
   * 创建子Map对象
   * @param key 键名
   * @param dest 父容器对象（类型为Bundle）
   * @return 新创建的子容器对象（Bundle）
   */
  override fun putMap(key: String, dest: Any): Any {
    // Needs a PersistableBundle parent; a plain Bundle here throws ClassCastException.
    dest as PersistableBundle
    // 创建新的Bundle来存储子Map
    val subBundle = PersistableBundle()
    // 将子Map添加到父容器中

    dest.putPersistableBundle(key, subBundle)
    // 返回子容器对象
    return subBundle
  }

  /**
   * 添加字符串到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的字符串
   */
  override fun putString(dest: Any, key: String, value: String?) {
    dest as BaseBundle
    // A null value is kept under the key as a null entry, unlike the JSON adapter, which removes
    // the key.
    dest.putString(key, value)
  }

  /**
   * 添加字符串数组到容器
   * @param dest 目标容器（类型为BaseBundle）
   * @param key 键名
   * @param value 要添加的字符串数组
   */
  override fun putStringArray(dest: Any, key: String, value: Array<String>) {
    dest as BaseBundle
    dest.putStringArray(key, value)
  }

  /**
   * 设置事件的时间戳
   * @param event 事件的Bundle对象
   * @param timestamp 要设置的时间戳
   */
  override fun setTimestamp(event: Any, timestamp: Long) {
    event as BaseBundle
    event.putLong("perf_event_timestamp", timestamp)
  }

  /**
   * 启动分析事件，获取事件的Bundle对象
   * @return 事件的Bundle对象
   */
  override fun startAnalyticsEvent(): Any {
    // Returns the same event extras as getEventMap, so fields are written straight into the
    // constructor's event.
    return event.extras
  }

  /**
   * 开始处理Map数组
   * @param dest 目标容器（不使用）
   * @return 新创建的ArrayList<Bundle>对象
   */
  override fun startArrayOfMaps(dest: Any): Any {
    // 创建新的ArrayList<Bundle>来存储Map数组
    return arrayListOf<PersistableBundle>()
  }
}
