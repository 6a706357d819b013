/*
 * Tests the main window end to end: each test builds a fresh view over a real model, finds its
 * fields and list by walking the Swing component tree, and drives it with setText, focus and
 * doClick. Expected values come from the four rows of the monedas table. After every test all
 * windows are disposed and any "Rublo" row is deleted, so the tests can run in any order.
 */
package conversor;

import static org.junit.Assert.*;

import Controlador.ControladorPrincipal;
import Modelo.ConexionJDBC;
import Modelo.ModeloLogica;
import Modelo.MonedaVO;
import Vista.VistaFormulario;
import Vista.VistaPrincipal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Pruebas de la ventana real, con el modelo y la vista unidos como en Main (monedas.sql cargado)
public class ConversorTest {

    private VistaPrincipal vista;
    private JTextField euro;
    private JTextField moneda;
    private JList<?> lista;

    @Before
    public void Abrir() {
        vista = new VistaPrincipal(new ModeloLogica());
        vista.setVisible(true);
        // The first and second text fields, in the order the view adds them, are taken as the euro
        // and currency fields; reordering them in the view breaks these tests.
        euro = Buscar(vista.getContentPane(), JTextField.class).get(0);
        moneda = Buscar(vista.getContentPane(), JTextField.class).get(1);
        lista = Buscar(vista.getContentPane(), JList.class).get(0);
    }

    //Cierra las ventanas y deja la tabla como la crea monedas.sql
    @After
    public void Cerrar() throws Exception {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        // Removes the row that AñadirMonedaGuardaListaYConvierte inserts; on other tests the
        // delete matches nothing.
        Connection conn = new ConexionJDBC().conectarBD();
        PreparedStatement ps = conn.prepareStatement("DELETE FROM monedas WHERE nombre = ?");
        ps.setString(1, "Rublo");
        ps.executeUpdate();
        conn.close();
    }

    //Componentes de una clase dentro de la ventana, en el orden en que se añadieron
    static <T> List<T> Buscar(Container c, Class<T> clase) {
        List<T> encontrados = new ArrayList<>();
        for (Component hijo : c.getComponents()) {
            if (clase.isInstance(hijo)) {
                encontrados.add(clase.cast(hijo));
            }
            // Every Swing component is a Container, so the search descends into all of them;
            // results come out depth-first, parent before children.
            if (hijo instanceof Container) {
                encontrados.addAll(Buscar((Container) hijo, clase));
            }
        }
        return encontrados;
    }

    //Escribe en un campo y le da el foco de verdad; espera a que el controlador reciba el evento
    static void Escribir(JTextField campo, String texto) throws Exception {
        campo.setText(texto);
        campo.requestFocus();
        // requestFocus is asynchronous, so this polls up to 100 times at 50 ms, giving focus at
        // most 5 seconds to arrive.
        for (int i = 0; i < 100 && !campo.isFocusOwner(); i++) {
            Thread.sleep(50);
        }
        // The empty task returns only after earlier queued events, including the focus events,
        // have run on the event thread.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue("el campo no recibió el foco", campo.isFocusOwner());
    }

    static void Pulsar(Container c, String texto) {
        for (JButton boton : Buscar(c, JButton.class)) {
            if (boton.getText().equals(texto)) {
                // Every button with matching text is clicked, and doClick runs its listeners
                // before returning.
                boton.doClick();
            }
        }
    }

    //Selecciona la moneda, escribe la cantidad en el campo y pulsa "Realizar conversión"
    void Convertir(String nombre, JTextField campo, String cantidad) throws Exception {
        lista.setSelectedValue(nombre, true);
        Escribir(campo, cantidad);
        Pulsar(vista.getContentPane(), "Realizar conversión");
    }

    @Test
    public void ListaOrdenadaPorMultiplicador() {
        List<Object> nombres = new ArrayList<>();
        for (int i = 0; i < lista.getModel().getSize(); i++) {
            nombres.add(lista.getModel().getElementAt(i));
        }
        // Ascending multiplier order, from MonedaVO.compareTo, with the first entry selected after
        // the window opens.
        assertEquals(List.of("Libra", "Dolar", "Dolar canadiense", "Yen"), nombres);
        assertEquals(0, lista.getSelectedIndex());
    }

    //Si la consulta falla la ventana abre igualmente, con la lista vacía
    @Test
    public void SinTablaAbreConListaVacia() throws Exception {
        Connection conn = new ConexionJDBC().conectarBD();
        // Renaming the table makes the model's query fail; the finally block restores it even when
        // the assertion fails.
        conn.createStatement().execute("RENAME TABLE monedas TO monedas_aparte");
        try {
            VistaPrincipal otra = new VistaPrincipal(new ModeloLogica());
            assertEquals(0, Buscar(otra.getContentPane(), JList.class).get(0).getModel().getSize());
        } finally {
            conn.createStatement().execute("RENAME TABLE monedas_aparte TO monedas");
            conn.close();
        }
    }

    @Test
    public void EurosAMoneda() throws Exception {
        // The result 15.0 from 10 euros implies a multiplier of 1.5 for this currency; the field
        // that was typed in keeps its text.
        Convertir("Dolar canadiense", euro, "10");
        assertEquals("15.0", moneda.getText());
        assertEquals("10", euro.getText());
    }

    @Test
    public void MonedaAEuros() throws Exception {
        // The reverse direction divides: 15 / 1.5 = 10.0, written into the euro field.
        Convertir("Dolar canadiense", moneda, "15");
        assertEquals("10.0", euro.getText());
        assertEquals("15", moneda.getText());
    }

    @Test
    public void ComprobarDoubleReglas() {
        // Rejected in turn: not a number, empty, zero, 9999999999 above 999999999, eleven
        // decimals, and 101 characters whose value, 1, is in range; 10.5 passes.
        assertFalse(ControladorPrincipal.ComprobarDouble("abc", 0, 999999999, 10, 100));
        assertFalse(ControladorPrincipal.ComprobarDouble("", 0, 999999999, 10, 100));
        assertFalse(ControladorPrincipal.ComprobarDouble("0", 0, 999999999, 10, 100));
        assertFalse(ControladorPrincipal.ComprobarDouble("9999999999", 0, 999999999, 10, 100));
        assertFalse(ControladorPrincipal.ComprobarDouble("1.12345678901", 0, 999999999, 10, 100));
        assertFalse(ControladorPrincipal.ComprobarDouble("0".repeat(100) + "1", 0, 999999999, 10, 100));
        assertTrue(ControladorPrincipal.ComprobarDouble("10.5", 0, 999999999, 10, 100));
    }

    @Test
    public void EntradaRechazadaNoCambiaElOtroCampo() throws Exception {
        moneda.setText("7");
        // "abc" in the euro field is refused and the currency field keeps 7; then -3 in the
        // currency field is refused and the euro field keeps "abc".
        Convertir("Yen", euro, "abc");
        assertEquals("7", moneda.getText());
        Convertir("Yen", moneda, "-3");
        assertEquals("abc", euro.getText());
    }

    //Pulsa "Añadir moneda", rellena el formulario que se abre y pulsa "Guardar moneda"
    VistaFormulario Añadir(String nombre, String multiplicador) {
        Pulsar(vista.getContentPane(), "Añadir moneda");
        VistaFormulario formulario = null;
        // Keeps the last showing form found, the one the click just opened.
        for (Window w : Window.getWindows()) {
            if (w instanceof VistaFormulario && w.isShowing()) {
                formulario = (VistaFormulario) w;
            }
        }
        Buscar(formulario.getContentPane(), JTextField.class).get(0).setText(nombre);
        Buscar(formulario.getContentPane(), JTextField.class).get(1).setText(multiplicador);
        Pulsar(formulario.getContentPane(), "Guardar moneda");
        return formulario;
    }

    @Test
    public void AñadirMonedaGuardaListaYConvierte() throws Exception {
        // After a valid save the form is disposed, so it is no longer displayable.
        assertFalse(Añadir("Rublo", "2.5").isDisplayable());
        //Al arrancar de nuevo se lee de la tabla
        MonedaVO guardada = null;
        for (MonedaVO m : new ModeloLogica().ObtenerListaMonedas()) {
            if (m.getNombre().equals("Rublo")) {
                guardada = m;
            }
        }
        assertEquals(2.5f, guardada.getMultiplicador(), 0);
        // With multiplier 2.5, Rublo sorts between Dolar canadiense (1.5) and Yen, at index 3 of
        // five.
        assertEquals(5, lista.getModel().getSize());
        assertEquals("Rublo", lista.getModel().getElementAt(3));
        Convertir("Rublo", euro, "4");
        // 4 euros × 2.5 = 10.0.
        assertEquals("10.0", moneda.getText());
    }

    @Test
    public void AñadirSinNombreNoGuarda() {
        // A name of one space leaves the form open, and neither the table nor the list gains a
        // row.
        assertTrue(Añadir(" ", "2.5").isShowing());
        assertEquals(4, new ModeloLogica().ObtenerListaMonedas().size());
        assertEquals(4, lista.getModel().getSize());
    }
}
