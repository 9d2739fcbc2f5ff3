package app.generic;

// 自身类型
public interface SelfTyped<T extends SelfTyped<T>> {
}
