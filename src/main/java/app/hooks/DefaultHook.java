package app.hooks;

/**
 * Stateless no-op hook; the private constructor leaves INSTANCE as the only instance.
 */
public final class DefaultHook {
    /**
     * 싱글톤 인스턴스
     */
    public static final DefaultHook INSTANCE = new DefaultHook();

    private DefaultHook() {
        // 외부에서 인스턴스 생성을 막기 위한 private 생성자
    }

    /**
     * 토글 시 호출되며, 아무 동작도 하지 않습니다.
     * 
     * @param on 스위치의 현재 상태 (true: On, false: Off)
     */
    public void onToggle(boolean on) {
    }
}
